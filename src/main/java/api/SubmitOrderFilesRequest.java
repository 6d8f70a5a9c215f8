/*
 * Posts the names of files for an order as a multipart form: the order id once, then one files[]
 * part for each entry in the list, in list order. Only each FileModel's fileName string is sent,
 * as text, and no file contents are read here. invoke runs a fresh copy from create, and
 * invokeSuspend returns the result of ApiHelpers.executeRequest with the client from AppConfig.
 */
package api;

import app.core.AppConfig;
import app.model2.FileModel;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.OrderApi$submitOrder$2", f = "OrderApi.kt", l = {}, m = "invokeSuspend")
public final class SubmitOrderFilesRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final long orderId;
    // create passes this same list reference to the copy that runs, so changes made to the list
    // before the run are seen by it.
    public final List<FileModel> fileNames;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((SubmitOrderFilesRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SubmitOrderFilesRequest(long orderId, List<FileModel> fileNames, Continuation<? super SubmitOrderFilesRequest> continuation) {
        super(2, (Continuation) continuation);
        this.orderId = orderId;
        this.fileNames = fileNames;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitOrderFilesRequest(orderId, fileNames, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "submit_order_files").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("order_id", String.valueOf(orderId));
        // The same part name repeats for each file, so two files give two files[] parts after
        // order_id. An empty list sends only order_id.
        for (FileModel fileModel : fileNames) {
            String str = fileModel.fileName;
            // A null fileName throws here, before any request is sent, so no partial form reaches
            // the server.
            Intrinsics.checkNotNull(str);
            builder.addFormDataPart("files[]", str);
        }
        Request.Builder builder2 = new Request.Builder();
        builder2.url(buildHomeApiUrl);
        builder2.post(builder.build());
        Request buildHomeApiRequest = builder2.build();
        
        // The request is sent only after every name has passed the null check above.
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
