package chat.details;

import com.bravoria.base.models.Message;

import java.util.HashMap;

/**
 * Checks on the custom-offer map (melsaVo) of a chat message.
 */
public final class MelsaVoChecks {
    private MelsaVoChecks() {
    }

    /** True when the message has an offer map whose key holds exactly value. */
    public static boolean hasMelsaVoValue(Message message, String key, String value) {
        HashMap<String, String> melsaVo = message.getMelsaVo();
        return melsaVo != null && value.equals(melsaVo.get(key));
    }
}
