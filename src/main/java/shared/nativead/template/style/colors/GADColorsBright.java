package shared.nativead.template.style.colors;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/** The bright native ad template style: a white background. */
public class GADColorsBright extends NativeTemplateStyle {

    public GADColorsBright() {
        super(new ColorDrawable(Color.WHITE));
    }
}
