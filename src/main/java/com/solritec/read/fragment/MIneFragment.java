/*
 * Builds the user centre screen. onCreateView inflates the layout once and routes six rows to
 * onClick, which opens the history, sex choice, feedback, settings or share screens, or starts an
 * update check. onResume picks the avatar from the stored sex. An update check runs checkUpdate,
 * and the response goes through showUpdateResult, which compares the server version with the
 * installed version code and then shows either a toast or showUpdateDialog. That dialog's download
 * button hands off to UpdateDownloadClickListener, which reads the permissions array from this
 * fragment.
 */
package com.solritec.read.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.google.gson.Gson;
import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.acitivity.FeedBackActivity;
import com.solritec.read.acitivity.HistoryActivity;
import com.solritec.read.acitivity.SettingActivity;
import com.solritec.read.acitivity.SexCheckActivity;
import com.solritec.read.acitivity.ShareActivity;
import com.solritec.read.api.service.CommonApi;
import com.solritec.read.bean.UpdataBean;
import com.solritec.read.ui.dialog.UpdateToastDialog;
import com.solritec.read.utils.SexPreferenceManager;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.dialog.UpdataDialog;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.AppInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MIneFragment extends BaseFragment implements View.OnClickListener {

    private View mRoot;

    private TextView mReadRecord;
    private TextView mSex;
    private LinearLayout mFeedback;
    private LinearLayout mSetting;
    private TextView mShare;
    private LinearLayout mUpdate;
    private ImageView mHead;

    /**
     * Created anew in every update response callback before anything uses it; null until the first
     * check answers.
     */
    private UpdateToastDialog mUpdateToast;
    /**
     * Set true right after the update dialog is shown and set back to false when that dialog is
     * dismissed.
     */
    private boolean mIsShowUpdataDialog = false;

    /**
     * Storage permissions that UpdateDownloadClickListener requests before the update download;
     * package-private so that class can read them.
     */
    String[] permissions = new String[]{

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void onResume() {
        super.onResume();
        // Any value other than 1, including one never set, shows the girl avatar. Runs after
        // onCreateView in the fragment lifecycle, so mHead is already bound.
        int gender = SexPreferenceManager.INSTANCE.getSex();
        if (gender == 1) {
            //男
            mHead.setImageResource(R.mipmap.head_default_boy);
        } else {
            //女
            mHead.setImageResource(R.mipmap.head_default_girl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view re-creation, so views are looked up and listeners
        // attached only on the first call; later calls return the same view.
        if (null == mRoot) {
            mRoot = inflater.inflate(R.layout.user_center_layout, null);
            mReadRecord = mRoot.findViewById(R.id.txt_history);
            mSex = mRoot.findViewById(R.id.txt_sex);
            mFeedback = mRoot.findViewById(R.id.ll_feedback);
            mSetting = mRoot.findViewById(R.id.ll_setting);
            mShare = mRoot.findViewById(R.id.txt_share);
            mUpdate = mRoot.findViewById(R.id.ll_update);
            mHead = mRoot.findViewById(R.id.iv_head);
            mReadRecord.setOnClickListener(this);
            mSex.setOnClickListener(this);
            mFeedback.setOnClickListener(this);
            mSetting.setOnClickListener(this);
            mShare.setOnClickListener(this);
            mUpdate.setOnClickListener(this);
        }
        return mRoot;
    }

    /**
     * 显示更新dialog
     */
    private void showUpdateResult(final UpdataBean updataBean) {
        if (null != updataBean) {
            // Only a value of exactly 1 means forced; any other value gives a cancellable dialog.
            final boolean force_update = updataBean.getForce_update() == 1 ? true : false;
            String version = updataBean.getVersion();
            String version_code = updataBean.getVersion_code();
            String intro = updataBean.getIntro();
            String download_url = updataBean.getDownload_url();

            // Turns version into a plain integer string so the two parseInt calls below cannot
            // throw. For example "12" stays "12", while "1.2" or null become "0", which never
            // exceeds an installed code of 0 or more.
            try {
                version = Integer.parseInt(version) + "";
            } catch (Exception e) {
                version = "0";
            }

            AppLogger.log("打印当前版本" + AppInfoUtil.getVersionCode(getActivity()) + "打印最新版本" + Integer.parseInt(version) + "是否强更" + updataBean.getForce_update());
            // Only a strictly higher server version opens the dialog; an equal or lower one shows
            // the toast. The dialog receives version_code as its displayed version text.
            if (AppInfoUtil.getVersionCode(getActivity()) < Integer.parseInt(version)) {
                showUpdateDialog(force_update, version_code, intro, download_url);
            } else {
                mUpdateToast.show();
            }
        }
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {

        CommonApi.getInstance().getVersion("update_version", new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int errno, String errmsg, int status, boolean cache) {

                // Must exist before showUpdateResult runs, since that method shows this toast when
                // no newer version is found; non-200 responses and empty bodies also end in the
                // toast.
                mUpdateToast = new UpdateToastDialog(getActivity());
                if (errno == 200) {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        UpdataBean bean = gson.fromJson(result, UpdataBean.class);
                        showUpdateResult(bean);
                    } else {
                        mUpdateToast.show();
                    }
                } else {
                    mUpdateToast.show();
                }
                return false;
            }
        });
    }

    /**
     * 版本更新
     */
    private void showUpdateDialog(boolean isForceUpdate, String version, String intro, String fileUrl) {

        // A forced update turns off both outside-touch and back cancelling, so the user can leave
        // only through the dialog's buttons.
        final UpdataDialog dialog = new UpdataDialog(getActivity(), fileUrl);
        if (isForceUpdate) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        dialog.setTextDes(intro, version);

        // The download button defers to UpdateDownloadClickListener, which asks for storage
        // permission before calling the dialog's updata; the cancel button setup also receives the
        // force flag.
        dialog.setButton1(new UpdateDownloadClickListener(this,dialog, isForceUpdate));// 下载
        dialog.setButton2(isForceUpdate, new UpdataDialog.ButtonClickListener() {// 取消

            @Override
            public boolean onClick() {
                dialog.cancel();
                return true;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mIsShowUpdataDialog = false;
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.mydialog);
        dialog.show();
        mIsShowUpdataDialog = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_history:
                //历史阅读记录
                HistoryActivity.startHistoryActivity(getActivity());
                break;

            case R.id.txt_sex:
                //性别选择
                SexCheckActivity.startSexCheckActivity(getActivity(), 1);
                break;

            case R.id.ll_feedback:
                //反馈信息
                try {
                    // The channel is attached as extra feedback info before the feedback screen
                    // opens; if building the JSON throws, the screen is not opened.
                    JSONObject json = new JSONObject();
                    json.put("channel", AppInfoUtil.getChannel(AppUtils.getApplication(), "100"));
                    FeedbackAPI.setAppExtInfo(json);
                    FeedBackActivity.startActivity(getActivity());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_setting:
                //设置
                SettingActivity.startSettingActivity(getActivity());
                break;

            case R.id.txt_share:
                //分享
                ShareActivity.startShareActivity(getActivity());
                break;
            case R.id.ll_update:
                //检测版本更新
                checkUpdate();
                break;
        }
    }
}
