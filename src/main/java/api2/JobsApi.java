package api2;

import kotlin.coroutines.Continuation;

public final class JobsApi {
    public static final JobsApi INSTANCE = new JobsApi();

    /**
     * Bit 1 of mask clears firstText and bit 2 clears secondText, so mask 3 sends both as null.
     * Only firstText, secondText and number are forwarded; JobsFetch receives null for every other
     * position.
     */
    public static Object fetchJobs$default(JobsApi jobsApi, String firstText, String secondText, int number, Double firstValue, Double secondValue, Integer firstId, String label, Integer secondId, Integer thirdId, Integer fourthId, Integer fifthId, Continuation continuation, int mask) {
        if ((mask & 1) != 0) {
            firstText = null;
        }
        if ((mask & 2) != 0) {
            secondText = null;
        }
        return mb.a_2.B(wh.f0_2.b, new JobsFetch(firstText, secondText, number, null, null, null, null, null, null, null, null, null), continuation);
    }
}
