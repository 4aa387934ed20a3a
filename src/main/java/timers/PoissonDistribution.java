package timers;

import java.util.Random;

public class PoissonDistribution
{
	static double RAND_MAX = 1.0;
	Random randGenerator;
	double lambda;
	static boolean incrementSeed ;
	static long seedcounter = 0l;
	double mean;

	// if the property 'timer.seed.increment' is passed
	static
	{
		// A missing property parses as false.
		incrementSeed = Boolean.parseBoolean(System.getProperty("timer.seed.increment"));
	}
	
	@SuppressWarnings("unused")
	private PoissonDistribution() {}
	
	/**
	 * @param mean the mean of the generated values
	 */
	public PoissonDistribution(double mean)
	{
		this.mean = mean;
		lambda = 1 / mean;
		
		// if the property 'timer.seed' is passed
		String strseed = System.getProperty("timer.seed");
		// With timer.seed set and no increment, every instance draws the same sequence. With
		// increment, instance n uses seed + n. A non-numeric value throws NumberFormatException.
		if (strseed != null)			
		{
			Long seedrootval = Long.parseLong(strseed);
			
			// increment the seed if necessary
			if (incrementSeed)
			{			
				seedrootval += seedcounter;
				seedcounter++;
			}
			
			// seed the RNG			
			randGenerator = new Random(seedrootval);
		}
		else
			randGenerator = new Random();
	}

	/**
	 * Returns -ln(U) * mean with U uniform in [0,1), giving exponential gaps whose average is
	 * mean, as in a Poisson process.
	 */
	public double nextPoisson()
	{
		return -Math.log(randGenerator.nextDouble() / RAND_MAX) * mean;
	}
	
	public Random getRandom() { return randGenerator; }

	public static void main(String[] args)
	{
		double mean = 10.0; // units unknown
		PoissonDistribution poisson = new PoissonDistribution(mean);
				
		for (int i = 0; i < 100; ++i)
			System.out.println("Poisson["+i+"] = " + poisson.nextPoisson());
	}
}
