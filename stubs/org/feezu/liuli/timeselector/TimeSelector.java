package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for liuli's TimeSelector (not served by any registry): a dialog with a date and a time picker bounded
 * by the start and end times ("yyyy-MM-dd HH:mm"); OK hands the picked time to the handler in that format.
 */
public class TimeSelector {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Dialog dialog;

    public TimeSelector(Context context, final ResultHandler handler, String startDate, String endDate) {
        final SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        final Calendar start = parse(format, startDate);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTimeInMillis());
        datePicker.setMaxDate(parse(format, endDate).getTimeInMillis());
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
                handler.handle(format.format(picked.getTime()));
                dialog.dismiss();
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ok);
        layout.addView(datePicker);
        layout.addView(timePicker);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
    }

    private static Calendar parse(SimpleDateFormat format, String text) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(text));
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
        return calendar;
    }

    public void show() {
        dialog.show();
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
