/*
 * Stable merge sort of object ranges, with insertion sort below seven elements and one scratch
 * buffer shared by every merge.
 */
package com.telrebex.common.toolkit.bl;

/**
 * Sorting of object arrays by a Comparator.
 */
public final class Arrays
{
	private Arrays()
	{
	}

	public static void sort(Object[] a, Comparator comparator)
	{
		sort(a, comparator, 0, a.length);
	}

	/**
	 * Sorts a[from..to) by comparator. The sort is stable (a merge sort): elements that compare
	 * equal keep their order.
	 */
	public static void sort(Object[] a, Comparator comparator, int from, int to)
	{
		if(from < 0 || to > a.length || from > to)
		{
			// Names from when it is negative, otherwise to, even when the fault is from > to.
			throw new ArrayIndexOutOfBoundsException(from < 0 ? from : to);
		}
		if(to - from > 1)
		{
			Object[] buffer = new Object[to - from];
			mergeSort(a, buffer, comparator, from, to);
		}
	}

	private static void mergeSort(Object[] a, Object[] buffer, Comparator comparator, int from, int to)
	{
		int length = to - from;
		if(length < 7)
		{
			// insertion sort for short runs
			for(int i = from + 1; i < to; i++)
			{
				Object x = a[i];
				int j = i - 1;
				// Strict > leaves equal elements in place, which keeps the sort stable.
				while(j >= from && comparator.compare(a[j], x) > 0)
				{
					a[j + 1] = a[j];
					j--;
				}
				a[j + 1] = x;
			}
			return;
		}
		int middle = (from + to) >>> 1;
		mergeSort(a, buffer, comparator, from, middle);
		mergeSort(a, buffer, comparator, middle, to);
		// Halves already in order need no merge.
		if(comparator.compare(a[middle - 1], a[middle]) <= 0)
		{
			return;
		}
		// Copied to offset 0, so the whole-range buffer fits every level.
		System.arraycopy(a, from, buffer, 0, length);
		int left = 0;
		int leftEnd = middle - from;
		int right = leftEnd;
		int k = from;
		while(left < leftEnd && right < length)
		{
			// Takes from the right only when strictly smaller, so ties keep left-first order.
			a[k++] = comparator.compare(buffer[right], buffer[left]) < 0 ? buffer[right++] : buffer[left++];
		}
		while(left < leftEnd)
		{
			a[k++] = buffer[left++];
		}
		while(right < length)
		{
			a[k++] = buffer[right++];
		}
	}
}
