/*
 * Bridges the custom gig sheet and the chat fragment: given the sheet's HashMap, it launches
 * sendMelsaVo on the chat fragment inside the sheet's own coroutine scope.
 */
package chat.details;

import java.util.HashMap;

import melsavo.CreateMelsaVoFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives the filled-in custom gig map from CreateMelsaVoFragment.
 */
public final class MelsaVoSubmitHandler extends Lambda implements Function1 {
    public final CreateMelsaVoFragment melsaVoSheet;
    public final ChatDetailsFragment fragment;

    public MelsaVoSubmitHandler(CreateMelsaVoFragment chatDetailsFragment, ChatDetailsFragment chatDetailsFragment2) {
        super(1);
        this.melsaVoSheet = chatDetailsFragment;
        this.fragment = chatDetailsFragment2;
    }

    @Override
    public Object invoke(Object obj) {
        HashMap map = (HashMap) obj;
        Intrinsics.checkNotNullParameter(map, "melsaVo");
        // Because the job belongs to the sheet's scope, cancelling that scope cancels the send
        // too; a non-HashMap argument fails the cast and a null one fails the check above.
        BuildersKt.launch(this.melsaVoSheet.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this.fragment.sendMelsaVo(map, continuation));
        return Unit.INSTANCE;
    }
}
