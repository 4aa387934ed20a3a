/*
 * Checks that a MultiTimer running five Poisson timers calls its shared callback with each timer's
 * id the expected number of times. Calls are counted per id in an atomic array, and a latch waits
 * for the total.
 */
package timers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.junit.jupiter.api.Test;

class MultiTimerTest
{
	@Test
	void poissonTimersCallBackEachIdAsOftenAsEndOverPeriod() throws InterruptedException
	{
		AtomicIntegerArray counts = new AtomicIntegerArray(5);
		// The total is 13, the sum of the expected calls per id: the ceiling of end over period.
		// For example, id 1 has 5/64 over 2/64 = 2.5, so 3 calls.
		CountDownLatch calls = new CountDownLatch(5 + 3 + 2 + 2 + 1);
		MultiTimer timer = new MultiTimer(id ->
		{
			counts.incrementAndGet(id);
			calls.countDown();
		});
		for (int i = 0; i < 5; ++i)
			timer.addTimer(i, (i + 1) / 64.0, 5 / 64.0, SingleTimer.StatisticalDistribution.poisson);

		timer.startTimers();

		assertTrue(calls.await(30, TimeUnit.SECONDS));
		for (SingleTimer single : timer.timers)
		{
			single.join(10000);
			single.callback.join(10000);
		}
		assertArrayEquals(new int[] { 5, 3, 2, 2, 1 },
			new int[] { counts.get(0), counts.get(1), counts.get(2), counts.get(3), counts.get(4) });
	}
}
