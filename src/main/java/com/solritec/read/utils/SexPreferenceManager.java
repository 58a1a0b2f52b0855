package com.solritec.read.utils;

/**
 * The reader's chosen sex: 1 boy, 2 girl, 0 not chosen yet. setSex changes it, save stores it.
 */
public class SexPreferenceManager {

    public static final SexPreferenceManager INSTANCE = new SexPreferenceManager();

    private static final String KEY_SEX = "sex_preference";

    /**
     * -1 until the stored value has been read.
     */
    private int sex = -1;

    private SexPreferenceManager() {
    }

    public int getSex() {
        if (sex == -1) {
            sex = SharedPrefManager.getInstance().getInt(KEY_SEX, 0);
        }
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void save() {
        SharedPrefManager.getInstance().putInt(KEY_SEX, getSex());
        SharedPrefManager.getInstance().commitPendingEditor();
    }

    public boolean isSexSelected() {
        return getSex() != 0;
    }
}
