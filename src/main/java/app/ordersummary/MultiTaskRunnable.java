/*
 * Opens the chat screen when run: it starts ChatContainerActivity from the questionnaire
 * fragment's activity and passes the chat id, display name and profile picture as extras.
 */
package app.ordersummary;

import android.content.Intent;

import app.questionnaire.QuestionnaireHomeFragment;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type chosen by kind. The constructor used fixes kind, and kind decides how target
 * and the three payloads are cast in run().
 */
public final class MultiTaskRunnable implements Runnable {

    public final Object target;
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;
    /**
     * The only constructor sets kind to 0, so case 0 is the only branch that runs; any other value
     * would make run do nothing.
     */
    public final int kind;

    /**
     * A payload of the wrong type for its kind fails with ClassCastException here.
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
                // Only the fragment and the name are checked for null. chatId and profilePic may
                // be null and are then stored as null extras.
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter($name, "$name");

                // requireActivity throws if the fragment is not attached when the runnable
                // executes, so it must run while the fragment is still attached.
                Intent intent = new Intent($this_apply.requireActivity(), ChatContainerActivity.class);
                intent.putExtra("end_user_chat_id", chatId);
                intent.putExtra("end_user_full_name", $name);
                intent.putExtra("end_user_profile_pic", profilePic);
                intent.putExtra("end_user_type", 2);
                $this_apply.requireActivity().startActivity(intent);
                return;
            }

        }
    }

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

}
