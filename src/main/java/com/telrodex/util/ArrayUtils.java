/*
 * Static helpers that step backward or forward from a given element in an array, optionally
 * wrapping around the ends, and fall back to a default when the element is absent or the array is
 * empty. The generic methods do the work. The long and int overloads box the primitive array
 * through ObjectUtils and delegate to them, and the three-argument versions pass null as the
 * default.
 */
package com.telrodex.util;

/**
 *
 * 数组工具类
 * 
 */
public class ArrayUtils {
	/**
	 * Throwing here makes even reflective construction fail.
	 */
	private ArrayUtils() {
		/* cannot be instantiated */
		throw new AssertionError();
	}

	/**
	 * 判断指定数组是否为空
	 */
	public static <V> boolean isEmpty(V[] arr) {
		return arr == null || arr.length == 0;
	}

	/**
	 * 获取上一个元素：<br>
	 * 如果给定元素不存在该数组，或是数组为空，或是给定的元素已经是数组的第一个元素且不循环，
	 * <p>
	 * 则向调用者返回一个默认值
	 */
	public static <V> V getPrevious(V[] arr, V element, V defaultValue, boolean isLoop) {
		if (!isEmpty(arr)) {
			int index = -1;

			for (int i = 0; i < arr.length; i++) {
				// The first match wins, so with duplicates the neighbour of the earliest
				// occurrence is used; for example, {a, b, a} with element a gives index 0.
				// ObjectUtils.isEquals does the comparison.
				if (ObjectUtils.isEquals(element, arr[i])) {
					index = i;
					break;
				}
			}

			if (index != -1) {
				// 如果给定元素已经是数组的第一个元素
				if (index == 0) {
					// Example: arr {1, 2, 3} with element 1 returns 3 when isLoop is true,
					// otherwise defaultValue.
					if (isLoop) {
						return arr[arr.length - 1];
					} else {
						return defaultValue;
					}
				} else {
					return arr[index - 1];
				}
			}
		}

		return defaultValue;

	}

	/**
	 * 获取下一个元素：<br>
	 * 如果给定元素不存在该数组，或是数组为空，或是给定的元素已经是数组的最后一个元素且不循环，
	 * <p>
	 * 则向调用者返回一个默认值
	 * 
	 * @param arr
	 *            数组型
	 * @param element
	 *            数组的元素型
	 * @param defaultValue
	 *            数组的元素默认值
	 * @param isLoop
	 *            是否循环
	 */
	public static <V> V getNext(V[] arr, V element, V defaultValue, boolean isLoop) {
		if (!isEmpty(arr)) {
			int index = -1;

			for (int i = 0; i < arr.length; i++) {
				if (ObjectUtils.isEquals(element, arr[i])) {
					index = i;
					break;
				}
			}

			if (index != -1) {
				// 如果给定元素已经是数组的最后一个元素
				if (index == arr.length - 1) {
					if (isLoop) {
						defaultValue = arr[0];
						return defaultValue;
					} else {
						return defaultValue;
					}
				} else {
					return arr[index + 1];
				}
			}
		}

		return defaultValue;

	}

	public static <V> V getPrevious(V[] arr, V element, boolean isLoop) {
		return getPrevious(arr, element, null, isLoop);
	}

	public static <V> V getNext(V[] arr, V element, boolean isLoop) {
		return getNext(arr, element, null, isLoop);
	}

	public static long getPrevious(long[] arr, long element, long defaultVlaue, boolean isLoop) {
		// Unlike the generic version, an empty array throws here instead of returning the default,
		// and a null arr fails on arr.length.
		if (arr.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}

		Long[] temp = ObjectUtils.transformLongArray(arr);

		// element and defaultVlaue are autoboxed to fit the Long[] overload, and the result is
		// unboxed back to long.
		return getPrevious(temp, element, defaultVlaue, isLoop);
	}

	public static long getNext(long[] arr, long element, long defaultValue, boolean isLoop) {
		if (arr.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}

		Long[] temp = ObjectUtils.transformLongArray(arr);

		return getNext(temp, element, defaultValue, isLoop);
	}

	public static int getPrevious(int[] arr, int element, int defaultVlaue, boolean isLoop) {
		if (arr.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}

		Integer[] temp = ObjectUtils.transformIntArray(arr);

		// Same boxing round trip as the long overload, through Integer.
		return getPrevious(temp, element, defaultVlaue, isLoop);
	}

	public static int getNext(int[] arr, int element, int defaultValue, boolean isLoop) {
		if (arr.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}

		Integer[] temp = ObjectUtils.transformIntArray(arr);

		return getNext(temp, element, defaultValue, isLoop);
	}

}
