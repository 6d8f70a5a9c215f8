/*
 * Binds a row whose content text view gets a bold typeface chosen from the current locale code in
 * AppConfig. The font lookup runs once, in the constructor.
 */
package ui.recycler;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fragments.BaseFragment;

import app.ui.layout.CropImageBinding;

import app.core.AppConfig;

import app.base.TypefaceLoader;

public final class TypefaceViewHolder extends RecyclerView.ViewHolder {
    public final BaseFragment binding;

    public TypefaceViewHolder(BaseFragment binding) {
        super(binding.layoutType == 5 ? (FrameLayout) binding.root : (FrameLayout) binding.root);
        this.binding = binding;
        Typeface font;
        String localeCode = AppConfig.INSTANCE.getCurrentLocaleCode();
        // "tr" reuses the English bold font. Any other code throws IllegalStateException, so a
        // newly supported locale needs its own case here. A null code makes the string switch
        // throw NullPointerException.
        switch (localeCode) {
            case "ar":
                font = TypefaceLoader.arabicBoldFont;
                break;
            case "en":
                font = TypefaceLoader.englishBoldFont;
                break;
            case "tr":
                font = TypefaceLoader.englishBoldFont;
                break;
            default:
                throw new IllegalStateException("TypefaceLoader.lightFont: Illegal locale ".concat(localeCode).toString());
        }
        ((TextView) ((CropImageBinding) binding.content).textView).setTypeface(font);

    }

}
