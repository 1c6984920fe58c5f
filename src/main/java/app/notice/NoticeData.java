/*
 * Public fields holding a notice's title, subtitle, caption and hint text, plus integer lists with
 * their counts.
 */
package app.notice;

import java.util.List;

public class NoticeData {

    public String title;
    public String subtitle;
    public List<Integer> values;
    public int valueCount;
    public String caption;
    public List<Integer> captions;
    public int captionCount;
    public String hint;
    public List<Integer> hints;
    public int hintCount;
}
