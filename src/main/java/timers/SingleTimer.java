package timers;

public class SingleTimer extends Thread
{
	private TimeoutListener timeoutInterface;
	private StatisticalDistribution distribution;
	public enum StatisticalDistribution { normal, poisson };
	double start = 0.0;
	double current = 0.0;
	double interval = 0.0;
    double end = 0.0;
	int id;
	PoissonDistribution poisson = null;
	TimeOutCallback callback;

	public SingleTimer(int id, TimeoutListener timeoutInterface)
	{
	    this.timeoutInterface = timeoutInterface;
		this.id = id;
	}
	
	public void setTimer(double interval, double endtime, StatisticalDistribution distribution)
	{
		this.interval = interval;
		this.end = endtime;
		this.distribution = distribution;
		
		if (distribution != null)
		{
			// set up the distribution based on the type
			if (distribution == StatisticalDistribution.poisson)
			{
				// mean period in milliseconds
				double mean = interval * 1000;
				poisson = new PoissonDistribution(mean);
			}
		}
	}

	public void setTimer(double interval, double endtime)
	{
		setTimer(interval, endtime, null);	// fixed interval
	}
	
	@Override
	public void run()
	{
		runTimer();
	}

	public void runTimerInThread()
	{
		// This calls Thread.start(); the double field named start is separate.
		this.start();
	}
	
	/**
	 * Each pass adds interval to current whatever was slept, so the event count is fixed at
	 * ceil((end - start) / interval). For example, interval 2 and end 10 give 5 events.
	 */
	public void runTimer()
	{
		current = start;
		while (current < end)
		{			
			// sleep until next event
			double sleeptime;
			
			// if we have a distribution use it
			// ** NOTE ** 
			// the distribution is a period so we do not subtract 
			// out the current time from the period of execution
			// also if the execution time takes longer than the 
			// period we do not make up time
			if (poisson != null)
				sleeptime = poisson.nextPoisson();
			else{
				sleeptime = interval * 1000;
			}
			
			try
			{
				Thread.sleep((long)sleeptime);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			
			// A new thread per event, so a slow listener never delays the next sleep.
			callback = new TimeOutCallback();
			callback.start();
			

			// increment the timer
			current += interval;
		}
	}

	class TimeOutCallback extends Thread
	{
		@Override
		public void run()
		{
			timeoutInterface.timeout(id);
		}
	} 
	
	public static void main(String[] args)
	{
		SingleTimer timer = new SingleTimer(0, new TimeAdapter());
		timer.setTimer(1, 10, StatisticalDistribution.poisson);		// 1-second period & limited duration for debugging
		timer.runTimer();
	}
}
