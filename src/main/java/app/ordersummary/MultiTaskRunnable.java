package app.ordersummary;

import android.content.Context;
import android.content.Intent;

import app.questionnaire.QuestionnaireHomeFragment;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;

import he.y_2;

import ie.j0_2;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import kotlin.jvm.internal.Intrinsics;



/**
 * One Runnable type serves four unrelated jobs. The constructor used fixes kind, and kind decides
 * how target and the three payloads are cast in run().
 */
public final class MultiTaskRunnable implements Runnable {

    public final Object target;
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;
    public final int kind;

    /**
     * kind 3 is handled by the default branch. A payload of the wrong type for its kind fails with
     * ClassCastException here.
     */
    @Override public void run() {
        switch (kind) {

            case 0: {

                QuestionnaireHomeFragment $this_apply =
                        (QuestionnaireHomeFragment) target;

                String chatId =
                        (String) payload1;

                String $name =
                        (String) payload2;

                String profilePic =
                        (String) payload3;
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter($name, "$name");

                // Opens the chat screen. chatId and profilePic go into the intent without any
                // check, and end_user_type is always 2.
                Intent intent = new Intent($this_apply.q0(), ChatContainerActivity.class);
                intent.putExtra("end_user_chat_id", chatId);
                intent.putExtra("end_user_full_name", $name);
                intent.putExtra("end_user_profile_pic", profilePic);
                intent.putExtra("end_user_type", 2);
                $this_apply.q0().startActivity(intent);
                return;
            }

            case 1: {

                z7.b_2 scheduler =
                        (z7.b_2) target;

                w7.i_2 transportContext =
                        (w7.i_2) payload1;

                t7.h_2 callback =
                        (t7.h_2) payload2;

                w7.f_2 event =
                        (w7.f_2) payload3;

                Logger logger =
                        z7.b_2.f;
                Objects.requireNonNull(scheduler);

                try {
                    x7.h_2 backend =
                            scheduler.c.a(transportContext.b());

                    // An unregistered backend is not thrown. It is logged and reported to the
                    // callback as an IllegalArgumentException.
                    if (backend == null) {
                        String string =
                                String.format(
                                        "Transport backend '%s' is not registered", transportContext.b());

                        z7.b_2.f.warning(string);

                        callback.i(
                                new IllegalArgumentException(string));
                    } else {
                        w7.f_2 decoratedEvent =
                                backend.a(event);

                        scheduler.e.a(
                                new z7.a_2(scheduler,
                                        transportContext,
                                        decoratedEvent)
                        );

                        // On success the callback gets null. On failure it gets the exception.
                        callback.i(null);
                    }
                } catch (Exception exception) {
                    String message =
                            "Error scheduling event " + exception.getMessage();

                    logger.warning(message);

                    callback.i(exception);
                }
                return;
            }
            case 2: {

                he.n_2 initializer =
                        (he.n_2) target;

                TaskCompletionSource taskSource =
                        (TaskCompletionSource) payload1;

                Context context =
                        (Context) payload2;

                com.google.firebase.firestore.d_2 settings =
                        (com.google.firebase.firestore.d_2) payload3;
                Objects.requireNonNull(initializer);

                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    Object obj =
                            Tasks.a(taskSource.a);
                    initializer.a(context,
                            (ge.d_2) obj, settings);
                } catch (
                        InterruptedException
                                interruptedException) {
                    // The checked interruption and execution failures are rethrown unchecked, so
                    // the runnable can still satisfy Runnable.run().
                    throw new RuntimeException(interruptedException);
                } catch (
                        ExecutionException
                                executionException) {
                    throw new RuntimeException(executionException);
                }
                return;
            }

            default: {

                j0_2 store =
                        (j0_2) target;

                byte[] bytes =
                        (byte[]) payload1;

                y_2 query =
                        (y_2) payload2;

                com.google.firebase.database.collection.c_2[] results =
                        (com.google.firebase.database.collection.c_2[]) payload3;

                je.i_2 document =
                        store.f(bytes);

                // Only documents that pass both b() and the query match are added to the results.
                if (document.b()
                        &&
                        query.j(document)
                ) {
                    // results[0] is read and replaced under the store's lock, so runnables that
                    // share one array and store cannot overwrite each other's entries.
                    synchronized (store) {
                        results[0] = results[0].m(document.r, document);
                    }
                }
                return;
            }
        }
    }


    /**
     * Builds a kind 2 job.
     */
    public MultiTaskRunnable(
            he.n_2 initializer,
            TaskCompletionSource taskSource,
            Context context,
            com.google.firebase.firestore.d_2 settings
    ) {

        this.kind = 2;
        this.target = initializer;
        this.payload1 = taskSource;
        this.payload2 = context;
        this.payload3 = settings;
    }


    /**
     * Builds a kind 3 job, which run() handles in its default branch.
     */
    public MultiTaskRunnable(
            j0_2 store,
            byte[] bytes,
            y_2 query,
            com.google.firebase.database.collection.c_2[] results) {
        this.kind = 3;
        this.target = store;
        this.payload1 = bytes;
        this.payload2 = query;

        this.payload3 = results;
    }


    /**
     * Builds a kind 0 job, which opens the chat screen.
     */
    public MultiTaskRunnable(
            QuestionnaireHomeFragment $this_apply,
            String chatId,
            String $name,
            String profilePic) {
        this.kind = 0;
        this.target = $this_apply;
        this.payload1 = chatId;
        this.payload2 = $name;
        this.payload3 = profilePic;
    }

    /**
     * Builds a kind 1 job, which schedules the event.
     */
    public MultiTaskRunnable(z7.b_2 scheduler,
            w7.i_2 transportContext,
            t7.h_2 callback,
            w7.f_2 event
    ) {
        this.kind = 1;
        this.target = scheduler;
        this.payload1 = transportContext;
        this.payload2 = callback;
        this.payload3 = event;
    }


}
