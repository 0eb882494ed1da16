/*
 * Shows a study-result dialog for a score and a list of ChinaModel records handed over through a
 * static field by create. initViews animates the score, labels the record count and percentage,
 * maps the score to a level that picks the encouragement text, number color and progress tint, and
 * then sums per-record success and total counts into the progress bar. Two buttons report
 * next-study or dismiss to the optional listener before closing.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Pair;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import app.base.BaseDialog2;

import app.util.AppGlobals;
import app.util.TextBinder;

import com.lorlanor.dove.R;
import com.lorlanor.dove.db.tables.ChinaModel;
import com.lorlanor.dove.entity.ScoreLevel;
import com.lorlanor.dove.entity.ScoreResult;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.CoinNumberView;

import java.util.List;

/**
 * The data-loading and response hooks of BaseDialog2 are left empty; all work happens in
 * initViews.
 */
public class ScoreDialog extends BaseDialog2 {
    /**
     * Static handoff from create: first is the record list, which may be null, and second is a
     * score that computeScore requires to be 0 to 100. create must run before the dialog's views
     * are built, and each call replaces the data for any instance built later.
     */
    public static Pair<List<ChinaModel>, Integer> scoreData;

    public ScoreListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_china_dic_study;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        findView(R.id.dialog_root).setBackgroundColor(Color.parseColor("#33000000"));

        CoinNumberView tv_score_big = findView(R.id.tv_score_big);
        TextView tv_count = findView(R.id.tv_count);
        TextView tv_count_rate = findView(R.id.tv_count_rate);
        TextView tv_score_small = findView(R.id.tv_score_small);
        ProgressBar progressView = findView(R.id.progress_view);
        TextView tv_score_tip = findView(R.id.tv_score_tip);

        // The big number counts up to the score over 1600 ms.
        tv_score_big.setDuration(1600);
        tv_score_big.setMoney(scoreData.second);
        // A null list shows "0个"; five records show "5个".
        tv_count.setText((scoreData.first == null ? 0 : scoreData.first.size()) + "个");
        tv_score_small.setText(String.valueOf(scoreData.second) + "%");
        tv_score_tip.setText(String.valueOf(scoreData.second) + "分!");


        //设置评分等级
        ScoreResult scoreResult = computeScore(scoreData.second);

        tv_score_tip.setText(TextBinder.bind(scoreResult.getEncouragement()));
        tv_score_big.setTextColor(Color.parseColor(scoreResult.getColor()));


        //3.设置已完成进度条

        // 定义颜色
        @ColorInt int progressColor = ContextCompat.getColor(context, R.color.score_excellent);

        // 获取分数等级
        ScoreLevel scoreLevel = scoreResult.getLevel();
        if (scoreLevel == ScoreLevel.EXCELLENT) {
            progressColor = ContextCompat.getColor(context, R.color.score_excellent);
        } else if (scoreLevel == ScoreLevel.GOOD) {
            progressColor = ContextCompat.getColor(context, R.color.score_good);
        } else if (scoreLevel == ScoreLevel.AVERAGE) {
            progressColor = ContextCompat.getColor(context, R.color.score_average);
        } else if (scoreLevel == ScoreLevel.POOR) {
            progressColor = ContextCompat.getColor(context, R.color.score_poor);
        }

        // 设置进度条颜色
        Drawable progressDrawable = progressView.getProgressDrawable();
        // For a layered drawable only the progress layer is tinted, leaving the track color alone;
        // SRC_IN keeps each drawable's shape and replaces its color.
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
            Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            if (progress != null) {
                progress.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            }
        } else {
            progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        }

        // 通知系统需要重新绘制进度条
        progressView.invalidate();


        // 累计成功次数与总次数
        if (AppGlobals.isNotEmpty(scoreData.first)) {
            int successCount = 0;
            int totalCount = 0;
            for (ChinaModel model : scoreData.first) {
                successCount += model.getSuccess_count();
                totalCount += model.getCount();
            }
            tv_count_rate.setText(successCount + "/" + totalCount);
            progressView.setMax(totalCount);
            progressView.setProgress(successCount);
        }

        //下一页回调
        findView(R.id.bnt_next_study).setOnClickListener(v -> {
            if (listener != null) listener.onNextStudy();
            dismiss();
        });

        //忽略回调
        findView(R.id.btn_dismiss).setOnClickListener(v -> {
            if (listener != null) listener.onDismiss();
            dismiss();
        });
    }


    /**
     * Validates the 0–100 range, then lets ScoreLevel choose the level and wraps both in a
     * ScoreResult.
     */
    public ScoreResult computeScore(int score) {
        if (score < 0 || score > 100) {
            throw new IllegalArgumentException("分数必须在0-100之间");
        }

        ScoreLevel level = ScoreLevel.getByScore(score);
        return new ScoreResult(score, level);
    }

    /**
     * Stores the data statically, then returns a new dialog; see scoreData for the ordering rule.
     */
    public static ScoreDialog create(Pair<List<ChinaModel>, Integer> scoreData) {
        ScoreDialog.scoreData = scoreData;
        return new ScoreDialog();
    }


    public interface ScoreListener {
        void onNextStudy();

        void onDismiss();
    }

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
    }
}
