// Stands in for MVVMHabit (fork) API: the screen shown after a crash, with the error details and a restart button.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class DefaultErrorActivity extends Activity {
    public static final String EXTRA_STACK_TRACE = "me.goldze.mvvmhabit.crash.EXTRA_STACK_TRACE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CaocConfig config = CaocConfig.current;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("程序出现错误");
        root.addView(title);
        Button button = new Button(this);
        // The library fills in a missing restart activity with the launcher activity; this stub
        // does not.
        if (config.showRestartButton && config.restartActivity != null) {
            button.setText("重新启动");
            button.setOnClickListener(v -> {
                startActivity(new Intent(this, config.restartActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            });
        } else {
            // Only finishes this screen; the library's close button also kills the process.
            button.setText("关闭程序");
            button.setOnClickListener(v -> finish());
        }
        root.addView(button);
        if (config.showErrorDetails) {
            TextView details = new TextView(this);
            details.setText(getIntent().getStringExtra(EXTRA_STACK_TRACE));
            ScrollView scroll = new ScrollView(this);
            scroll.addView(details);
            root.addView(scroll);
        }
        setContentView(root);
    }
}
