package timers;

import java.util.ArrayList;

/**
 * This class allows timers to be instantiated that callback methods in the TimeoutListener 
 * with timer identifiers.  Each timer runs in its own thread and every timeout() call
 * is made from a new thread.  
 * 
 */

public class MultiTimer
{
	TimeoutListener timeoutInterface;						// the callback for timer events
	ArrayList<SingleTimer> timers = new ArrayList<SingleTimer>();
	
	/**
	 * The listener is shared by every timer added here, so timeout() must cope with calls from
	 * many threads at once.
	 */
	public MultiTimer(TimeoutListener timeoutInterface)
	{
		this.timeoutInterface = timeoutInterface;
	}
	
	public void addTimer(int id, double interval, double endtime, SingleTimer.StatisticalDistribution distribution)
	{
		SingleTimer tim = new SingleTimer(id, timeoutInterface);
		tim.setTimer(interval, endtime, distribution);
		timers.add(tim);
	}

	public void addTimer(int id, double interval, double endtime)
	{
		addTimer(id, interval, endtime, null);
	}

	/**
	 * Call this only once: starting an already started thread throws IllegalThreadStateException,
	 * and timers added afterwards are never started.
	 */
	public void startTimers()
	{
		for (int i = 0; i < timers.size(); ++i)
			timers.get(i).runTimerInThread();
	}

	public static void main(String[] args)
	{
		// Ids 0 to 4 get periods 2, 4, 6, 8 and 10 s with end 10, so they fire 5, 3, 2, 2 and 1
		// times.
		MultiTimer timer = new MultiTimer(new TimeAdapter());
		
		// Testing with Poisson distributed timer
		for (int i = 0; i < 5; ++i)
			timer.addTimer(i, 2 * (i+1), 10, SingleTimer.StatisticalDistribution.poisson);
				
		timer.startTimers();
	}
}
