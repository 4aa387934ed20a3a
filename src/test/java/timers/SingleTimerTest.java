/*
 * Checks that a SingleTimer with a fixed interval calls its callback with its own id once per
 * interval until the end time.
 */
package timers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class SingleTimerTest
{
	@Test
	void fixedIntervalCallsBackWithItsIdCeilOfEndOverIntervalTimes() throws InterruptedException
	{
		ConcurrentLinkedQueue<Integer> ids = new ConcurrentLinkedQueue<Integer>();
		// An interval of 1/32 = 2/64 with an end of 5/64 gives 2.5 intervals, rounded up to 3
		// calls.
		CountDownLatch calls = new CountDownLatch(3);
		SingleTimer timer = new SingleTimer(7, id ->
		{
			ids.add(id);
			calls.countDown();
		});
		timer.setTimer(1 / 32.0, 5 / 64.0);

		timer.runTimer();

		assertTrue(calls.await(10, TimeUnit.SECONDS));
		timer.callback.join(10000);
		assertEquals(3, ids.size());
		for (Integer id : ids)
			assertEquals(7, id);
	}
}
