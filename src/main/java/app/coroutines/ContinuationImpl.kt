/*
 * Provides a coroutine continuation base that also reports a function arity, building on
 * InterceptableContinuation for context and interception. The arity is fixed at construction.
 * toString renders the lambda through Reflection when there is no completion, and otherwise defers
 * to the base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ContinuationImpl : InterceptableContinuation, FunctionBase<Any?> {

    private final val _arity: Int

    override val arity: Int
        get() { return _arity }

    constructor(arity: Int) : this(arity, null as Continuation<Any?>?)

    constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        this._arity = arity
    }

    override fun toString(): String {
        var it: String
        if ((completion == null)) {
            var renderLambdaToString = Reflection.renderLambdaToString(this)
            it = renderLambdaToString
        } else {
            var string = super.toString()
            it = string
        }
        return it
    }
}
