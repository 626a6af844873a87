/*
 * Supplies option lists for pickers (hours, minutes, temperatures, durations), date conversions
 * built on SimpleDateFormat, pixel sizes read from dimension resources, and one GlobalViewModel
 * shared by the whole process. The ViewModel comes from a ViewModelProvider whose owner is the
 * application, and it is cached in a static field, so every activity gets the same instance.
 * Loading the class reads resources through RootApplication.getContext(), so that context must
 * already be available before the class is first used.
 */
package com.daldatec.aiinmotorcycle.utils;

import android.app.Activity;
import android.app.Application;
import android.util.TypedValue;

import androidx.lifecycle.ViewModelProvider;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.ui.viewmodel.GlobalViewModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeviceDataUtils {

    /**
     * getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX returns its
     * value unchanged, so each field is the resource size in pixels, truncated to int and computed
     * once at class load.
     */
    public static final int spToInt5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, RootApplication.getContext().getResources().getDimension(R.dimen.lq_sp_5), RootApplication.getContext().getResources().getDisplayMetrics());

    public static final int spToInt6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, RootApplication.getContext().getResources().getDimension(R.dimen.lq_sp_6), RootApplication.getContext().getResources().getDisplayMetrics());

    public static final int spToInt24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, RootApplication.getContext().getResources().getDimension(R.dimen.lq_sp_24), RootApplication.getContext().getResources().getDisplayMetrics());

    public static final int pxToInt20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, RootApplication.getContext().getResources().getDimension(R.dimen.lq_px_20), RootApplication.getContext().getResources().getDisplayMetrics());

    public static final int pxToInt30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, RootApplication.getContext().getResources().getDimension(R.dimen.lq_px_30), RootApplication.getContext().getResources().getDisplayMetrics());

    public static final int pxToInt35 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, RootApplication.getContext().getResources().getDimension(R.dimen.lq_px_35), RootApplication.getContext().getResources().getDisplayMetrics());

    public static final int pxToInt40 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, RootApplication.getContext().getResources().getDimension(R.dimen.lq_px_40), RootApplication.getContext().getResources().getDisplayMetrics());


    /**
     * These patterns are non-final and shared. getDateToString and date2long always read pattern,
     * so changing it affects both methods.
     */
    public static String pattern = "MM-dd-yyyy";
    public static String patternTime = "HH:mm:ss";
    public static String patternHM = "HH:mm";

    /**
     * true gives 24 entries from "00" to "23"; false gives 12 entries from "01" to "12".
     */
    public static ArrayList<String> createHours(boolean is24Format) {
        if (is24Format) {
            return create24Hours();
        } else {
            return create12Hours();
        }
    }

    public static ArrayList<String> create24Hours() {

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }

        return list;
    }

    /**
     * Each hour from 0 to 23 gets 12 five-minute entries, because i == 60 is skipped. A single
     * "24:00" is added at the end, giving 24 * 12 + 1 = 289 entries: "00:00", "00:05", ...,
     * "23:55", "24:00".
     */
    public static ArrayList<String> create24HoursStr() {
        ArrayList<String> list = new ArrayList<>();
        for (int j = 0; j <= 24; j++) {
            if (j == 24) {
                list.add(j + ":00");
            } else {
                for (int i = 0; i <= 60; i += 5) {
                    if (i != 60) {
                        if (j < 10) {
                            if (i < 10) {
                                list.add("0" + j + ":0" + i);
                            } else {
                                list.add("0" + j + ":" + i);
                            }
                        } else {
                            if (i < 10) {
                                list.add(j + ":0" + i);
                            } else {
                                list.add(j + ":" + i);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }


    /**
     * 13 entries from "-20" to "100" in steps of 10.
     */
    public static ArrayList<String> createTempStr() {
        ArrayList<String> list = new ArrayList<>();
        for (int j = -20; j <= 100; j += 10) {
            list.add(j + "");
        }
        return list;
    }

    public static ArrayList<String> create12Hours() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }

        return list;
    }

    public static ArrayList<String> createMinutes() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }

        return list;
    }

    /**
     * Type 1 gives "50" to "120" (71 entries), and any other value gives "10" to "50" (41
     * entries).
     */
    public static List<String> createTemp(int type) {
        List list = new ArrayList();

        if (type == 1) {
            for (int i = 50; i <= 120; i++) {
                list.add("" + i);
            }
        } else {
            for (int i = 10; i <= 50; i++) {
                list.add("" + i);
            }
        }
        return list;
    }

    /**
     * 11 entries from "10" to "60" in steps of 5.
     */
    public static List createTime() {
        List list = new ArrayList();
        for (int i = 10; i <= 60; i += 5) {
            list.add("" + (i));
        }

        return list;
    }

    /**
     * (2500 - 300) / 10 + 1 = 221 entries, from "300" to "2500".
     */
    public static List<String> createTemp() {
        List list = new ArrayList();
        for (int i = 300; i <= 2500; i += 10) {
            list.add("" + (i));
        }

        return list;
    }
    /**
     * 86 entries from "10" to "95".
     */
    public static List<String> createTemp2() {
        List list = new ArrayList();
        for (int i = 10; i <= 95; i++) {
            list.add("" + (i));
        }

        return list;
    }
    public static List<String> createTemp3() {
        List list = new ArrayList();
        DecimalFormat df = new DecimalFormat("#0.00");
        // Adding 0.05f again and again builds up float rounding error, and "#0.00" rounds each
        // value to "0.20", "0.25" and so on. A sum that should be 10.00 but lands just above 10
        // still passes the 10.01f bound. DecimalFormat follows the default locale, so the decimal
        // separator can be a comma.
        for (float f=0.20f;f<10.01f;f+=0.05f){
            list.add("" + df.format(f));
        }

        return list;
    }

    /**
     * Built on first use from the activity's Application and reused from then on.
     */
    private static ViewModelProvider.Factory mFactory;

    /**
     * 获取一个Application的Activity的Fragment的ViewModelProvider.Factory
     *
     * @param activity：Activity
     * @return 返回 ViewModelProvider.Factory.
     */
    private static ViewModelProvider.Factory getAppFactory(Activity activity) {
        Application application = checkApplication(activity);
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return mFactory;
    }

    private static Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            // An activity has no Application until it is attached, so requesting the factory
            // before onCreate fails here instead of returning a null factory.
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    private static ViewModelProvider getAppViewModelProvider(Activity activity) {
        // The application context is cast to RootApplication, which acts as the
        // ViewModelStoreOwner, so these ViewModels outlive any single activity. A different
        // application context would throw ClassCastException.
        return new ViewModelProvider((RootApplication) activity.getApplicationContext(), getAppFactory(activity));
    }

    private static GlobalViewModel mBaseGlobalViewModel;

    /**
     * Created on the first call; later calls ignore the activity argument and return the cached
     * instance.
     */
    public static GlobalViewModel getBaseGlobalViewModel(Activity activity) {
        if (mBaseGlobalViewModel == null) {
            mBaseGlobalViewModel = getAppViewModelProvider(activity).get(GlobalViewModel.class);
        }
        return mBaseGlobalViewModel;
    }

    /**
     * time is a day offset from today in MM-dd-yyyy: -1 gives yesterday and 0 gives today.
     */
    public static String getDateToString(int time) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, time);
        return sdf.format(c.getTime());
    }

    /**
     * If parsing throws, the fallback is the current time, so the current moment is formatted
     * instead of the given one.
     */
    public static String longToStringDate(long time, String format) {
        Date time2Date = new Date();
        try {
            time2Date = longToDate(time, format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateToString(time2Date, format);
    }

    /**
     * A null argument becomes today's date, which parses to local midnight. A parse failure leaves
     * date at the current moment, so the result is now, not midnight.
     */
    public static long date2long(String gmtTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        gmtTime = gmtTime == null ? longToStringDate(System.currentTimeMillis(), pattern) : gmtTime;
        Date date = new Date();
        try {
            date = formatter.parse(gmtTime);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Formatting and then parsing cuts the time to what the format shows. With "MM-dd-yyyy" the
     * result is local midnight of that day; with "HH:mm" the seconds are lost and the date part
     * falls back to the epoch day.
     */
    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        // Throws ParseException when the text does not match the format; the exception goes to the
        // caller.
        date = formatter.parse(strTime);
        return date;
    }


    public static String doubleToString(float number) {

        // Always two decimals, using DecimalFormat's default HALF_EVEN rounding: 1.234f gives
        // "1.23" and 2.5f gives "2.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        return decimalFormat.format(number);
    }

    public static int doubleToSInt(float number) {
        // Rounds half up: 2.5 gives 3 and -2.5 gives -2.
        return Math.round(number);
    }

    public static String getHourUnit(String format, int hourOfDay) {
        // Hours 12 to 23 get "PM" and 0 to 11 get "AM", appended to the given text.
        if (hourOfDay >= 12) {
            return format + "PM";
        } else {
            return format + "AM";
        }
    }

    /**
     * Hour 0 becomes 12, hours 13 to 23 become 1 to 11, and hours 1 to 12 stay the same, so 15
     * gives 3.
     */
    public static int HoursTo12(int hourOfDay) {

        if (hourOfDay >= 12) {
            if (hourOfDay > 12) {
                hourOfDay = hourOfDay - 12;
            }
        }
        if (hourOfDay == 0) {
            hourOfDay = 12;
        }

        return hourOfDay;
    }

}
