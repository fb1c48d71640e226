/*
 * Helpers that accept nulls for equality and ordering, plus copies between primitive and boxed
 * long and int arrays.
 */
package com.java.onebuy.utils;

public class ObjectUtils {

    public static boolean isEquals(Object o1, Object o2) {
        // True for the same reference, for two nulls, or when equals() agrees; a null against a
        // non-null value gives false.
        return o1 == o2 || (o1 == null ? o2 == null : o1.equals(o2));
    }

    public static Long[] transformLongArray(long[] longs) {
        Long[] as = new Long[longs.length];
        for (int i = 0; i < longs.length; i++) {
            as[i] = longs[i];
        }
        return as;
    }

    public static long[] transformLongArray(Long[] longs) {
        long[] ls = new long[longs.length];
        for (int i = 0; i < longs.length; i++) {
            // Unboxing a null element throws NullPointerException, and so does a null array passed
            // to any of these copies.
            ls[i] = longs[i];
        }
        return ls;
    }

    public static Integer[] transformIntArray(int[] ints) {
        Integer[] as = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            as[i] = ints[i];
        }
        return as;
    }

    public static int[] transformIntArray(Integer[] integers) {
        int[] as = new int[integers.length];
        for (int i = 0; i < integers.length; i++) {
            as[i] = integers[i];
        }
        return as;
    }

    public static <V> int compare(V a, V b) {
        // Nulls sort first: compare(null, x) is -1 and compare(null, null) is 0. A non-null a that
        // is not Comparable throws ClassCastException.
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return ((Comparable) a).compareTo(b);
    }
}
