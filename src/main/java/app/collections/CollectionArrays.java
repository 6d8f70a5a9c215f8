/*
 * Copies a collection's elements into arrays without trusting the size the collection reports.
 * Both methods size the array from size(), then fill it from the iterator, growing it by about
 * half if more elements arrive and trimming it if fewer do. collectionToArray returns a plain
 * Object array, or the shared EMPTY_ARRAY when nothing is yielded. collectionToTypedArray fills
 * the caller's array when it is big enough and sets the slot after the last element to null.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionArrays {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final Object[] collectionToArray(Collection<?> collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator<?> it = collection.iterator();
            if (it.hasNext()) {
                Object[] result = new Object[size];
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    result[i] = it.next();
                    if (i2 >= result.length) {
                        if (!it.hasNext()) {
                            return result;
                        }
                        // The collection holds more elements than its size reported: grow by about half
                        int newCapacity = ((i2 * 3) + 1) >>> 1;
                        if (newCapacity <= i2) {
                            if (i2 < 0x7ffffffd) {
                                newCapacity = 0x7ffffffd;
                            } else {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newCapacity);
                    } else if (!it.hasNext()) {
                        // Fewer elements arrived than size() reported, so the array is trimmed;
                        // for example, size 5 with 3 elements yields a length-3 array.
                        return Arrays.copyOf(result, i2);
                    }
                    i = i2;
                }
            }
        }
        return EMPTY_ARRAY;
    }

    public static final Object[] collectionToTypedArray(Collection<?> collection, Object[] result) {
        int size = collection.size();
        Object[] result2 = result;
        if (size == 0) {
            if (result2.length > 0) {
                result2[0] = null;
            }
            return result2;
        }
        Iterator<?> it = collection.iterator();
        if (!it.hasNext()) {
            if (result2.length > 0) {
                result2[0] = null;
            }
            return result2;
        }
        if (size > result2.length) {
            // The new array keeps the runtime component type of the given one, so a String[]
            // argument still yields a String[].
            result2 = (Object[]) Array.newInstance(result.getClass().getComponentType(), size);
        }
        int i = 0;
        while (true) {
            int i2 = i + 1;
            result2[i] = it.next();
            if (i2 >= result2.length) {
                if (!it.hasNext()) {
                    return result2;
                }
                int newCapacity = ((i2 * 3) + 1) >>> 1;
                if (newCapacity <= i2) {
                    if (i2 < 0x7ffffffd) {
                        newCapacity = 0x7ffffffd;
                    } else {
                        throw new OutOfMemoryError();
                    }
                }
                result2 = Arrays.copyOf(result2, newCapacity);
            } else if (!it.hasNext()) {
                // Only the caller's own array gets a null after the last element. i2 is below its
                // length on this branch, so that slot exists; a grown or new array is trimmed
                // instead.
                if (result2 == result) {
                    result2[i2] = null;
                    return result2;
                }
                return Arrays.copyOf(result2, i2);
            }
            i = i2;
        }
    }
}
