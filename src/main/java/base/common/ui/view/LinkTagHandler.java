package base.common.ui.view;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml tag handler that makes the text inside a custom tag a link: the text between
 * {@code <X>} and {@code </X>} becomes clickable and a click reports the tag name X as the link's
 * flag. The document wrapper tags (html, body) are not links.
 */
public class LinkTagHandler implements Html.TagHandler {

    public interface OnLinkClickListener {
        void onLinkClick(String flag);
    }

    private final OnLinkClickListener listener;

    public LinkTagHandler(OnLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("html".equalsIgnoreCase(tag) || "body".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            output.setSpan(new Start(tag), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            return;
        }
        Start start = null;
        for (Start mark : output.getSpans(0, output.length(), Start.class)) {
            if (mark.tag.equalsIgnoreCase(tag)) {
                start = mark;
            }
        }
        if (start == null) {
            return;
        }
        int from = output.getSpanStart(start);
        output.removeSpan(start);
        if (from < output.length()) {
            output.setSpan(new LinkSpan(tag), from, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class Start {
        final String tag;

        Start(String tag) {
            this.tag = tag;
        }
    }

    private class LinkSpan extends ClickableSpan {
        private final String flag;

        LinkSpan(String flag) {
            this.flag = flag;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onLinkClick(flag);
            }
        }
    }
}
