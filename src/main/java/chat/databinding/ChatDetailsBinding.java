/*
 * Holds the chat screen's views as final fields that are set once by a single positional
 * constructor. messageInput and animatedView are second names for etMsg and tvTimestamp and refer
 * to the same view objects, so nothing needs to keep them in step. getRoot returns root, the
 * ConstraintLayout, not the View-typed clRoot.
 */
package chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.chat.custom.audiorecordview.RecordButton;
import com.bravoria.chat.custom.audiorecordview.RecordView;

/**
 * Views of fragment_chat_details, in the order the chat screen passes them. The root is passed
 * twice: as the layout and as the plain view behind the messages.
 */
public final class ChatDetailsBinding {
    public final ConstraintLayout root;
    public final ImageView btnAttach;
    /**
     * The RecordButton ignores touches until its setRecordView is given recordView, so these two
     * fields are used as a pair.
     */
    public final RecordButton btnAudio;
    public final ImageView btnBack;
    public final TextView btnMenu;
    public final ImageView btnSend;
    public final ConstraintLayout clActions;
    public final ConstraintLayout clHeader;
    /**
     * Typed as a plain View, so only View methods can be called on it without a cast.
     */
    public final View clRoot;
    public final FrameLayout container;
    public final EditText etMsg;
    public final ImageView ivOnlineStatus;
    public final ImageView ivProfileImage;
    public final LinearLayout llSlideToCancel;
    public final ProgressBar progressBar;
    public final RecordView recordView;
    public final RecyclerView rvMsgs;
    public final Guideline sgbChatDetails;
    public final Guideline sgeChatDetails;
    public final Guideline sgsChatDetails;
    public final Guideline sgtChatDetails;
    public final TextView tvDesc;
    public final TextView tvName;
    public final TextView tvShareWarning;
    public final TextView tvSlideToCancel;
    public final TextView tvTimestamp;
    /** Other names the chat helpers use: messageInput (etMsg), animatedView (tvTimestamp). */
    public final EditText messageInput;
    public final TextView animatedView;

    /**
     * Takes 26 arguments by position, several of the same type (four ImageViews, six TextViews,
     * four Guidelines). Swapping two arguments of the same type still compiles but binds the wrong
     * view, so callers must keep this exact order.
     */
    public ChatDetailsBinding(ConstraintLayout root, ImageView btnAttach, RecordButton btnAudio, ImageView btnBack,
            TextView btnMenu, ImageView btnSend, ConstraintLayout clActions, ConstraintLayout clHeader, View clRoot,
            FrameLayout container, EditText etMsg, ImageView ivOnlineStatus, ImageView ivProfileImage,
            LinearLayout llSlideToCancel, ProgressBar progressBar, RecordView recordView, RecyclerView rvMsgs,
            Guideline sgbChatDetails, Guideline sgeChatDetails, Guideline sgsChatDetails, Guideline sgtChatDetails,
            TextView tvDesc, TextView tvName, TextView tvShareWarning, TextView tvSlideToCancel, TextView tvTimestamp) {
        this.root = root;
        this.btnAttach = btnAttach;
        this.btnAudio = btnAudio;
        this.btnBack = btnBack;
        this.btnMenu = btnMenu;
        this.btnSend = btnSend;
        this.clActions = clActions;
        this.clHeader = clHeader;
        this.clRoot = clRoot;
        this.container = container;
        this.etMsg = etMsg;
        this.ivOnlineStatus = ivOnlineStatus;
        this.ivProfileImage = ivProfileImage;
        this.llSlideToCancel = llSlideToCancel;
        this.progressBar = progressBar;
        this.recordView = recordView;
        this.rvMsgs = rvMsgs;
        this.sgbChatDetails = sgbChatDetails;
        this.sgeChatDetails = sgeChatDetails;
        this.sgsChatDetails = sgsChatDetails;
        this.sgtChatDetails = sgtChatDetails;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvShareWarning = tvShareWarning;
        this.tvSlideToCancel = tvSlideToCancel;
        this.tvTimestamp = tvTimestamp;
        // The alias fields copy the references, not the views, so a change made through
        // messageInput shows in etMsg as well.
        this.messageInput = etMsg;
        this.animatedView = tvTimestamp;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
