/*
 * Builds lists of event times: getTimesList starts at offset plus a random jitter below it, then
 * adds gaps drawn from PoissonDistribution until the running time passes endTime. getTimes returns
 * that list as an array, and the id-based overload runs it once per id and merges all ids' times
 * into one array sorted by time through a TreeMap. getTimesWithDuration only derives the end time
 * before delegating. TimeId pairs an id with a time and compares and tests equality by time alone.
 */
package timers;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class PoissonTimes {

    public static List<Double> getTimesList(double offset, double endTime, double mean)
    {
        List<Double> doubles = new ArrayList<Double>();

        PoissonDistribution poisson = new PoissonDistribution(mean);
        // Random.nextInt needs a positive bound, so offset must be at least 1 after truncation;
        // for example, offset 3.7 gives a jitter of 0, 1 or 2.
        int jitter = poisson.getRandom().nextInt((int)offset);
        offset += jitter;
        for (;;)
        {
            double next = poisson.nextPoisson();
            offset += next;
            // The first time past endTime ends the loop and is not added, so the list ascends and
            // never exceeds endTime.
            if (offset > endTime)
                break;
            doubles.add(Double.valueOf(offset));
        }
        return doubles;
    }

    /**
     * Returns an array of doubles that represent the absolute times of the generated events.
     * The offset is the time from which to start generated events (plus a random jitter below
     * the offset), the endTime is the time to stop, and the gaps between events are
     * randomly distributed around the given mean.
     * @param offset
     * @param endTime
     * @param mean
     */
    public static Double[] getTimes(double offset, double endTime, double mean)
    {
        List<Double> doubles = getTimesList(offset, endTime, mean);

        return doubles.toArray(new Double[doubles.size()]);
    }

    public static TimeId[] getTimes(String[] ids, double offset, double endTime, double mean)
    {
        SortedMap<Double, List<TimeId>> timeIdsByTime = new TreeMap<Double, List<TimeId>>();

        for (String id : ids)
        {
            // Each id gets a new PoissonDistribution, so each id draws its own sequence of gaps.
            List<Double> doubles = getTimesList(offset, endTime, mean);


            for (Double time : doubles)
            {
                TimeId ti = new TimeId(id, time);
                // Ids that land on the same time share one bucket in id order, and the TreeMap's
                // key order sorts the flattened result by time.
                List<TimeId> l = timeIdsByTime.get(time);
                if (l == null) l = new ArrayList<TimeId>();
                l.add(ti);
                timeIdsByTime.put(time, l);
            }
        }
        ArrayList<TimeId> flat = new ArrayList<TimeId>();
        for (List<TimeId> timeIds : timeIdsByTime.values())
            for (TimeId timeId : timeIds)
                flat.add(timeId);

        return flat.toArray(new TimeId[timeIdsByTime.size()]);
    }

    public static TimeId[] getTimesWithDuration(String[] ids, double offset, double duration, double mean)
    {
        // For example, offset 5 and duration 20 give an end time of 15.
        return getTimes(ids, offset, duration - offset, mean);
    }

    public static class TimeId implements Comparable
    {
        private String id;
        private double time;

        public TimeId(String id, double time)
        {
            this.id = id;
            this.time = time;
        }

        public String getId()
        {
            return id;
        }

        public double getTime()
        {
            return time;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TimeId timeId = (TimeId) o;

            // The id is not compared, which matches compareTo.
            if (time != timeId.time) return false;

            return true;
        }

        public int compareTo(Object o)
        {
            if (o == null || getClass() != o.getClass()) return -1;
            TimeId ti = (TimeId)o;
            if (getTime() < ti.getTime())
                return -1;
            if (getTime() > ti.getTime())
                return +1;
            return 0;
        }

        @Override
        public String toString()
        {
            return "TimeId[id=" + id + ", time=" + time + "]";
        }
    }



}
