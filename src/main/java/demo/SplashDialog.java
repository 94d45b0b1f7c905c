/*
 * Splash dialog that cycles text tips with a progress percentage and dismisses itself once
 * progress reaches 100 and a minimum display time has passed. A main-looper handler drives both:
 * message 0 shows the next tip every second, and message 1 stops the cycle and dismisses. tipView
 * and rootLayout are set in onCreate, so the setters that touch them need the dialog created
 * first.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ttbsx.sfsk.mi.R;

public class SplashDialog extends Dialog {
    private TextView tipView;
    private long durationSeconds = 2;
    private long startTime;
    private String[] tips = {};
    private int tipIndex = 0;
    private int progress = 0;
    private View rootLayout;

    public SplashDialog(Context context) {
        super(context, R.style.Splash);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed, so the user cannot close the splash early.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_dialog);
        tipView =  findViewById(R.id.tipsView);
        rootLayout = findViewById(R.id.layout);
    }

    public void setTipColor(int color){
        tipView.setTextColor(color);
    }

    /**
     * Values are clamped to 0..100, so 130 shows as 100% and starts the timed dismiss. The tip
     * shown is tips[tipIndex], which the timer has already moved one past the tip it last showed.
     */
    public void setProgress(int progress){
        this.progress = progress;
        if(this.progress>100)
            this.progress=100;
        if(this.progress<0)
            this.progress=0;

        int tipsLen = tips.length;
        if(tipsLen>0){
            if(tipIndex>=tipsLen)
                tipIndex=0;
            String text = tips[tipIndex];
            tipView.setText(text+"("+this.progress+"%)");

        }
        if(this.progress==100){
            dismissAfterDuration();
        }
    }

    /**
     * tips must not be null, since setProgress and the handler read tips.length.
     */
    public void setTips(String[] tips){
        this.tips = tips;
    }

    /**
     * startTime anchors the minimum display time that dismissAfterDuration measures.
     */
    public void startCountdown(){
        show();
        startTime = System.currentTimeMillis();
        handler.sendEmptyMessage(0);
    }
    public void setLayoutColor(int color){
        rootLayout.setBackgroundColor(color);
    }

    public void setTipVisible(boolean visible){
        if(visible)
            tipView.setVisibility(View.VISIBLE);
        else
            tipView.setVisibility(View.INVISIBLE);

    }

    /**
     * With durationSeconds at 2 and 500 ms since startCountdown, dismissal is posted 1500 ms
     * later. At 2000 ms or more it is posted at once.
     */
    public void dismissAfterDuration(){
        long t = System.currentTimeMillis();
        long d = t - startTime;
        if(d>=durationSeconds*1000)
            handler.sendEmptyMessage(1);
        else
            handler.sendEmptyMessageDelayed(1,durationSeconds*1000-d);
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    int tipsLen = tips.length;
                    // Removing pending 0 messages keeps a single tip cycle running even if message
                    // 0 is sent again.
                    handler.removeMessages(0);
                    if(tipsLen>0){
                        if(tipIndex>=tipsLen)
                            tipIndex=0;
                        String text = tips[tipIndex];
                        tipView.setText(text+"("+progress+"%)");
                        tipIndex++;
                    }
                    handler.sendEmptyMessageDelayed(0,1000);
                    break;
                case 1:
                    handler.removeMessages(0);
                    handler.removeMessages(1);
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
