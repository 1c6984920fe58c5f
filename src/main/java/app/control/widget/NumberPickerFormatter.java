package app.control.widget;

import com.brirenia.control.customview.NumberPicker;

import app.bluetooth.prompt.LocaleUtils;

/**
 * 实现 NumberPicker.Formatter 接口的格式化器。
 *
 */
public class NumberPickerFormatter implements NumberPicker.Formatter {
    public final String format;

    /**
     * 构造函数，用于初始化 NumberPickerFormatter 对象。
     *
     * @param numberPicker NumberPicker 数值选择器对象
     * @param format 格式化字符串
     */
    public NumberPickerFormatter(NumberPicker numberPicker, String format) {
        this.format = format;
    }

    /**
     * 实现 NumberPicker.Formatter 接口中的 formatValue() 方法，
     * 用于将选中的数值转换成指定的字符串格式。
     *
     * @param value 选中的数值
     * @return 格式化后的字符串
     */
    @Override
    public String formatValue(int value) {
        // format must take one integer argument. Digits follow LocaleUtils' locale, so "%02d"
        // gives "05" for 5 in Latin-digit locales.
        return String.format(LocaleUtils.getLocale(), format, value);
    }
}
