/*
 * TextView that draws its text justified: each wrapped line except the last is stretched to the
 * view width by adding equal extra space after each character. onDraw walks the lines of the
 * TextView's own Layout. For each line it asks needScale whether to stretch it via drawScaledText,
 * then moves the shared baseline field mLineY down by one line height. Lines ending in a newline
 * and the final line are drawn left-aligned. super.onDraw is not called, so all text painting is
 * done here.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 两端对齐显示文本的TextView
 */
public class MyTextView extends AppCompatTextView {
    /**
     * Measured width captured in onDraw; drawScaledText spreads each line's leftover space up to
     * this width.
     */
    private int mViewWidth;
    /**
     * Baseline y of the line being drawn. It is shared by onDraw and drawScaledText, starts at one
     * text size and grows by textHeight per line.
     */
    private int mLineY;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        mViewWidth = getMeasuredWidth();
        String text = getText().toString();
        mLineY = 0;
        mLineY += getTextSize();
        Layout layout = getLayout();
        // getLayout() is null before the first layout pass; nothing is drawn then, after the paint
        // setup above.
        if (layout == null) {
            return;
        }
        //获取行距（行距=行与行之间的间隔[layout.getSpacingAdd()]+行高[lineHeight]）
        //getSpacingAdd()在布局文件中通过android:lineSpacingExtra设置
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Applies the multiplier and the extra spacing. For example, a ceiled font height of 20 px
        // with multiplier 1.0 and extra 4 gives 24 px between baselines.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Natural width of this line's characters; drawScaledText subtracts it from the view
            // width to get the space to distribute.
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            if (i < layout.getLineCount() - 1) {//不是最后一行才进行缩放(最后一行后面可能会跟一个换行符)
                if (needScale(line)) {
                    drawScaledText(canvas, lineStart, line, width);
                } else {
                    //如果最后一个字符是换行符就直接就按正常的方式进行绘制
                    canvas.drawText(line, 0, mLineY, paint);
                }
            } else {
                //最后一行左对齐
                canvas.drawText(line, 0, mLineY, paint);
            }
            mLineY += textHeight;
        }
    }

    //缩放文本内容
    private void drawScaledText(Canvas canvas, int lineStart, String line, float lineWidth) {
        // Running x position along the line, advanced past each piece drawn.
        float x = 0;
        if (isFirstLineOfParagraph(lineStart, line)) {//如果此行是段首第一行，就先在头空两个格再继续绘制
            String blanks = "  ";  //段前空两个格
            canvas.drawText(blanks, x, mLineY, getPaint());
            x += StaticLayout.getDesiredWidth(blanks, getPaint());
            // The width of the two spaces is already in x, so only the remaining characters are
            // drawn one by one.
            line = line.substring(2);
        }
        // One fewer gap than characters, since no extra space is needed after the last one.
        int gapCount = line.length() - 1;
        boolean twoBlanksLine = false;//标记此行是否以全角空格开头
        if (line.length() > 2 && line.charAt(0) == '\u3000'
                && line.charAt(1) == '\u3000') { //如果从第一个字符开始有两个全角空格,则先整体绘制这两个空格,再从第3个字符开始逐字绘制
            String blanks = line.substring(0, 2);
            canvas.drawText(blanks, x, mLineY, getPaint());
            x += StaticLayout.getDesiredWidth(blanks, getPaint());
            twoBlanksLine = true;
        }
        //两端对齐的实现就是粗暴地增加字符之间的间距,对于一个字符串,ABCDEF
        //需要在每一个字符的右边额外加上间距距离, 最后一个字符不需要
        float d = (mViewWidth - lineWidth) / gapCount;
        // Starts past the two full-width spaces already drawn as one block.
        for (int i = twoBlanksLine ? 2 : 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, mLineY, getPaint());
            // The gap added after the last character is never used, because the loop ends there.
            x += cw + d;
        }
    }

    private boolean isFirstLineOfParagraph(int lineStart, String line) {
        // More than three characters are required, so the caller's substring(2) stays in range.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * A line is stretched only if it is non-empty and does not end with '\n'. The newline marks a
     * paragraph's last line, which is drawn left-aligned.
     */
    private boolean needScale(String line) {
        if (line == null || line.length() == 0) {
            return false;
        } else {
            return line.charAt(line.length() - 1) != '\n';
        }
    }
}
