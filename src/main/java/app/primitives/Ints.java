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
        // A view is copied straight from its backing range, so the result holds only the viewed
        // elements and later writes to either array do not affect the other.
        if (collection instanceof IntArrayView) {
            IntArrayView ints = (IntArrayView) collection;
            return Arrays.copyOfRange(ints.array, ints.start, ints.end);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] array2 = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            // A null element throws here instead of being read as a number.
            Objects.requireNonNull(obj);
            // Non-int numbers are narrowed by intValue, so a long or double can lose range or
            // fraction.
            array2[i] = ((Number) obj).intValue();
        }
        return array2;
    }

    // Fixed-size list view over the range [start, end) of an int array.
    public static class IntArrayView extends AbstractList<Integer> implements
            RandomAccess, Serializable {
        private static final long serialVersionUID = 0;
        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayView(int[] iArr) {
            this(iArr, 0, iArr.length);
        }

        public IntArrayView(int[] iArr, int i, int i2) {
            this.array = iArr;
            this.start = i;
            this.end = i2;
        }

        public int size() {
            return end - start;
        }

        /**
         * Always reports non-empty, even when start equals end; subList returns an empty list
         * rather than a view for an empty range.
         */
        public boolean isEmpty() {
            return false;
        }

        public Integer get(int i) {
            Preconditions.checkElementIndex(i, size());
            return array[start + i];
        }

        public boolean contains(Object obj) {
            if (obj instanceof Integer) {
                int value = (Integer) obj;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int indexOf(Object obj) {
            if (obj instanceof Integer) {
                int value = (Integer) obj;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        // Indexes are returned relative to start, e.g. a match at array[5] in a
                        // view starting at 3 gives 2.
                        return i - start;
                    }
                }
            }
            return -1;
        }

        public int lastIndexOf(Object obj) {
            if (obj instanceof Integer) {
                int value = (Integer) obj;
                for (int i = end - 1; i >= start; i--) {
                    if (array[i] == value) {
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public List<Integer> subList(int i, int i2) {
            Preconditions.checkPositionIndexes(i, i2, size());
            // An empty range returns the shared empty list instead of a zero-length view.
            if (i == i2) {
                return Collections.emptyList();
            }
            int[] iArr = array;
            int i3 = start;
            // Bounds are shifted by start, e.g. subList(1, 3) on a view starting at 4 covers
            // array[5..7).
            return new IntArrayView(iArr, i + i3, i3 + i2);
        }

        @Override
        public boolean equals(@NullableDecl Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IntArrayView)) {
                // Other lists are compared element by element through the general list contract.
                return super.equals(obj);
            }
            IntArrayView intArrayView = (IntArrayView) obj;
            int size = size();
            if (intArrayView.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (array[start + i] != intArrayView.array[intArrayView.start + i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = start;
            int i2 = 1;
            while (i < end) {
                // Same 31-based accumulation as List.hashCode over the boxed values, so a view and
                // an equal ordinary list hash alike.
                i2 = (i2 * 31) + array[i];
                i++;
            }
            return i2;
        }

        @Override
        public Integer set(int i, Integer num) {
            Preconditions.checkElementIndex(i, size());
            int[] iArr = array;
            int i2 = start;
            int i3 = iArr[i2 + i];
            // Null is rejected before the write, so a failed set leaves the array unchanged.
            Objects.requireNonNull(num);
            iArr[i2 + i] = num;
            return i3;
        }

        @Override
        public String toString() {
            // Capacity is a guess of about five characters per element.
            StringBuilder sb = new StringBuilder(size() * 5);
            sb.append('[');
            // Reads array[start] without checking size, so an empty view throws here.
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

    /**
     * Clamps instead of wrapping, e.g. 3000000000L gives Integer.MAX_VALUE.
     */
    public static int toIntSaturated(long j) {
        if (j > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (j < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) j;
    }

    public static int toIntChecked(long j) {
        int i = (int) j;
        boolean z = false;
        // The cast round-trips only when the value fits, e.g. 3000000000L casts to a negative int
        // and fails this test.
        if (i == j) {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", Long.valueOf(j)));
        }
        return i;
    }
}
