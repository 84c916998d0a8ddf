/*
 * Builds one styled text from an ordered list of pieces, each with an optional colour, a pixel
 * size and a relative size. Nothing changes on screen until display rebuilds the whole text from
 * the list.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多段样式文字：addPiece 逐段加入（各自颜色、字号），display 时拼成一段显示；reset 清空已加的段
 */
public class RichText extends TextView {
    /**
     * Kept across display calls, so calling display again shows the same pieces. Only reset
     * removes them, and a piece added twice is shown twice.
     */
    private final List<Piece> pieces = new ArrayList<>();

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    public void reset() {
        pieces.clear();
        setText("");
    }

    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // Each piece's spans cover exactly its own slice. Appending "12" and then "km" gives
            // ranges 0–2 and 2–4. A null text adds nothing, which leaves a zero-length range.
            int start = builder.length();
            builder.append(piece.text == null ? "" : piece.text);
            int end = builder.length();
            if (piece.textColor != null) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Zero or negative sizes mean unset. When both an absolute and a relative size are
            // set, both spans apply to the same range.
            if (piece.textSize > 0) {
                builder.setSpan(new AbsoluteSizeSpan(piece.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.textSizeRelative > 0) {
                builder.setSpan(new RelativeSizeSpan(piece.textSizeRelative), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /** 一段文字及其样式（字号单位为像素） */
    public static class Piece {
        private final String text;
        private final Integer textColor;
        private final int textSize;
        private final float textSizeRelative;

        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
            textSize = builder.textSize;
            textSizeRelative = builder.textSizeRelative;
        }

        public static class Builder {
            private final String text;
            /**
             * Boxed so that an unset colour stays null and display adds no colour span, while an
             * explicit 0 colour is still applied.
             */
            private Integer textColor;
            private int textSize;
            private float textSizeRelative;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder textSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public Builder textSizeRelative(float textSizeRelative) {
                this.textSizeRelative = textSizeRelative;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
