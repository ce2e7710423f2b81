// Stand-in for the string decoder that the Alipay SDK's internals use to turn embedded strings
// into bytes (app/alipay/support/DrawableDecoder). Hidden strings are not decoded in this
// project: decode always throws, so DrawableDecoder answers null (no drawable).
package codec;

public class StringCodec {
    public static byte[] decode(String encoded) {
        throw new UnsupportedOperationException("StringCodec stand-in: strings are not decoded");
    }
}
