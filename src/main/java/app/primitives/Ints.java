/*
 * Converts between int values and Number collections, and narrows long values to int. toIntArray
 * copies an IntArrayView's range straight from its backing array and unboxes any other collection
 * element by element. IntArrayView is a List<Integer> that reads and writes a shared int array
 * between start and end without copying it. Its search, equality, hash and string methods loop
 * over that range directly, so nothing is boxed. The two long-to-int methods differ on
 * out-of-range values: one clamps the value and the other throws.
 */
package app.primitives;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Ints {
    public static int[] toIntArray(Collection<? extends Number> collection) {
        if (collection instanceof IntArrayView) {
            IntArrayView ints = (IntArrayView) collection;
            // Copies only the viewed range, so the result does not share storage with the view's
            // backing array.
            return Arrays.copyOfRange(ints.array, ints.start, ints.end);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            // A null element throws NullPointerException. intValue narrows other Number types, so
            // Double 3.9 becomes 3.
            Objects.requireNonNull(element);
            result[i] = ((Number) element).intValue();
        }
        return result;
    }

    // Fixed-size list view over the range [start, end) of an int array.
    public static class IntArrayView extends AbstractList<Integer> implements
            RandomAccess, Serializable {
        private static final long serialVersionUID = 0;
        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayView(int[] array) {
            this(array, 0, array.length);
        }

        /**
         * Nothing checks start and end here; callers must keep 0 <= start <= end <= array.length
         * for size and get to stay consistent.
         */
        public IntArrayView(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        public int size() {
            return end - start;
        }

        public boolean isEmpty() {
            return false;
        }

        public Integer get(int index) {
            // Indexes are relative to start: get(0) reads array[start]. An index outside [0,
            // size()) throws IndexOutOfBoundsException.
            Preconditions.checkElementIndex(index, size());
            return array[start + index];
        }

        public boolean contains(Object target) {
            // Only Integer targets can match, so contains(5L) is false even when 5 is in the
            // range; indexOf and lastIndexOf return -1 on the same rule.
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int indexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        // Returns the offset from start: with start 2 and the value at array[4],
                        // the result is 2.
                        return i - start;
                    }
                }
            }
            return -1;
        }

        public int lastIndexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = end - 1; i >= start; i--) {
                    if (array[i] == value) {
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            // Both bounds are checked against this view's size, and then shifted by start when the
            // sub-view is built.
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
            // An empty range gives Collections.emptyList() rather than a view.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            return new IntArrayView(array, fromIndex + start, start + toIndex);
        }

        @Override
        public boolean equals(@NullableDecl Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof IntArrayView)) {
                // Non-view objects fall back to AbstractList's element-by-element comparison.
                return super.equals(object);
            }
            IntArrayView that = (IntArrayView) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (array[start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = start;
            int hash = 1;
            while (i < end) {
                // Because an Integer hashes to its own value, this matches List.hashCode: [1, 2]
                // gives (31*1 + 1)*31 + 2 = 994.
                hash = (hash * 31) + array[i];
                i++;
            }
            return hash;
        }

        @Override
        public Integer set(int index, Integer element) {
            Preconditions.checkElementIndex(index, size());
            int oldValue = array[start + index];
            // A null element throws before the array is written, so the slot keeps its old value.
            // A valid write is visible through every view that shares the array.
            Objects.requireNonNull(element);
            array[start + index] = element;
            return oldValue;
        }

        @Override
        public String toString() {
            // Reserves about five characters per element as a starting capacity.
            StringBuilder sb = new StringBuilder(size() * 5);
            sb.append('[');
            sb.append(array[start]);
            int i = start;
            while (true) {
                i++;
                if (i < end) {
                    sb.append(", ");
                    sb.append(array[i]);
                } else {
                    sb.append(']');
                    return sb.toString();
                }
            }
        }
    }

    public static int toIntSaturated(long value) {
        // Clamps instead of wrapping: 3000000000L returns Integer.MAX_VALUE.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static int toIntChecked(long value) {
        int result = (int) value;
        boolean fits = false;
        // The cast result is widened back and compared with the input. 2147483648L casts to
        // -2147483648, the values differ, and "Out of range: 2147483648" is thrown.
        if (result == value) {
            fits = true;
        }
        if (!fits) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }
}
