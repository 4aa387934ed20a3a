/*
 * Tests PoissonDistribution in two ways: a large sample of draws averages to the mean, and the
 * timer.seed system property together with the static incrementSeed flag decides whether new
 * instances repeat each other's draws.
 */
package timers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PoissonDistributionTest
{
	@Test
	void drawsAverageToTheMean()
	{
		PoissonDistribution poisson = new PoissonDistribution(10);
		double sum = 0;
		int n = 100000;
		for (int i = 0; i < n; ++i)
			sum += poisson.nextPoisson();
		assertEquals(10, sum / n, 0.2);
	}

	@Test
	void seedRepeatsTheDrawsAndIncrementMakesThemDiffer()
	{
		boolean increment = PoissonDistribution.incrementSeed;
		System.setProperty("timer.seed", "42");
		try
		{
			PoissonDistribution.incrementSeed = false;
			assertArrayEquals(draws(new PoissonDistribution(3)), draws(new PoissonDistribution(3)));

			PoissonDistribution.incrementSeed = true;
			assertFalse(Arrays.equals(draws(new PoissonDistribution(3)), draws(new PoissonDistribution(3))));

			System.setProperty("timer.seed", "forty-two");
			// The seed property is read when the distribution is built, so a non-numeric value
			// makes the constructor throw.
			assertThrows(NumberFormatException.class, () -> new PoissonDistribution(3));
		}
		finally
		{
			// Restoring the static flag and clearing the property keeps this test's seed settings
			// out of other tests in the same JVM.
			PoissonDistribution.incrementSeed = increment;
			System.clearProperty("timer.seed");
		}
	}

	private static double[] draws(PoissonDistribution poisson)
	{
		double[] values = new double[5];
		for (int i = 0; i < values.length; ++i)
			values[i] = poisson.nextPoisson();
		return values;
	}
}
