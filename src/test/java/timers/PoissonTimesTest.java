/*
 * Tests PoissonTimes in two ways. A single series must ascend and lie between the offset and the
 * end time. The id variants must merge every id's times into one time-ordered array.
 */
package timers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PoissonTimesTest
{
	@Test
	void timesAscendFromOffsetAndStopAtEndTime()
	{
		Double[] times = PoissonTimes.getTimes(10, 100, 2);

		assertTrue(times.length > 0);
		assertTrue(times[0] >= 10);
		for (int i = 1; i < times.length; ++i)
			assertTrue(times[i - 1] <= times[i]);
		assertTrue(times[times.length - 1] <= 100);
		// An end time of 5, below the offset of 10, is expected to yield no times at all.
		assertEquals(0, PoissonTimes.getTimes(10, 5, 2).length);
	}

	@Test
	void idsTimesAreMergedInTimeOrderAndDurationEndsOffsetBeforeIt()
	{
		boolean increment = PoissonDistribution.incrementSeed;
		PoissonDistribution.incrementSeed = false;
		System.setProperty("timer.seed", "5");
		try
		{
			// With one seed and no increment every id gets the same times.
			Double[] times = PoissonTimes.getTimes(5, 55, 2);
			PoissonTimes.TimeId[] merged = PoissonTimes.getTimes(new String[] { "a", "b" }, 5, 55, 2);

			assertEquals(2 * times.length, merged.length);
			for (int i = 0; i < times.length; ++i)
			{
				// At each shared time the merged array is expected to hold a then b, in the order
				// the ids were given.
				assertEquals("a", merged[2 * i].getId());
				assertEquals("b", merged[2 * i + 1].getId());
				assertEquals(times[i], merged[2 * i].getTime());
				assertEquals(times[i], merged[2 * i + 1].getTime());
			}
			// A duration of 60 with offset 5 must match an end time of 55, that is, duration minus
			// offset. The arrays are compared element by element with equals.
			assertArrayEquals(merged, PoissonTimes.getTimesWithDuration(new String[] { "a", "b" }, 5, 60, 2));
		}
		finally
		{
			PoissonDistribution.incrementSeed = increment;
			System.clearProperty("timer.seed");
		}
	}
}
