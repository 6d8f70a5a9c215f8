package api2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class JobsApi {
    public static final JobsApi INSTANCE = new JobsApi();

    /**
     * Bit 1 of mask clears firstText and bit 2 clears secondText, so mask 3 sends both as null.
     * Every other argument is forwarded to JobsFetch in order.
     */
    public static Object fetchJobs$default(JobsApi jobsApi, String firstText, String secondText, int number, Double firstValue, Double secondValue, Integer firstId, String label, Integer secondId, Integer thirdId, Integer fourthId, Integer fifthId, Continuation continuation, int mask) {
        if ((mask & 1) != 0) {
            firstText = null;
        }
        if ((mask & 2) != 0) {
            secondText = null;
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new JobsFetch(firstText, secondText, number, firstValue, secondValue, firstId, label, secondId, thirdId, fourthId, fifthId, null), continuation);
    }
}
