/*
 * Base activity for the app's screens. onCreate registers the screen with ExitUtils, hides the
 * title bar, applies the day or night theme stored in the "exam_mobile" preferences, records
 * whether the device runs Android 6.0 or later, and builds the MainActivity intent that the menu
 * reuses. The five-item options menu is handled in onMenuItemClick, which finishes the screen
 * afterwards unless its class is listed in isKeptOpen. For runtime permissions, a subclass calls
 * setPermissionCallBack and then getInstance().requestPermission. requestPermission saves the
 * request code, and onRequestPermissionsResult compares against it. Role switching posts a request
 * on a worker thread and reports back through the handler on the main thread.
 */
package com.privono.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privono.R;
import com.privono.activity.MainActivity;
import com.privono.network.AsyncHttpPost;
import com.privono.network.BaseRequest;
import com.privono.network.DefaultThreadPool;
import com.privono.network.RequestResultCallback;
import com.privono.utils.CollectionUtil;
import com.privono.utils.DeviceUtil;
import com.privono.utils.ExitUtils;
import com.privono.utils.NetWorkUtil;
import com.privono.utils.ProgressDialogUtil;
import com.privono.utils.RequestParameter;
import com.privono.utils.SharedPrenfenceUtil;
import com.privono.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 根界面，所有的activity都继承此界面。
 * 用于设定通用信息，如菜单，头部等。
 */
public abstract class RootBaseFragmentActivity extends FragmentActivity implements MenuItem.OnMenuItemClickListener {

    /**
     * Created on first use by getProgressDialog, so code reads it through that getter, as the
     * handler does.
     */
    private ProgressDialogUtil progressDialog;
    private SharedPrenfenceUtil sharedPrenfenceUtil;
    private SharedPreferences sf;
    private Intent intent;


    /**
     * Built in setVersion during onCreate, so getInstance returns null if called before onCreate
     * runs.
     */
    private AndroidVersionM androidVersionM =null;


    private boolean isVersion_M =false;

    /**
     * Stays -1 until requestPermission stores a code. Results with any other code are ignored, so
     * only the latest request that actually asked the system is handled.
     */
    private int permissionResultCode = -1;

    /**
     * Must be set before requestPermission is called, because that method can invoke it directly
     * when no dialog is needed.
     */
    private OnPermissionCallBack onPermissionCallBack =null;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };


    /**
     * Item ids counted up from Menu.FIRST. onMenuItemClick switches on them, so they must stay
     * distinct.
     */
    private final static int MENU_HOME = Menu.FIRST;
    private final static int MENU_CHANGE_POST = Menu.FIRST + 1;
    private final static int MENU_LOGIN_OUT = Menu.FIRST + 2;
    private final static int MENU_FEEDBACK = Menu.FIRST + 3;
    private final static int MENU_BACK = Menu.FIRST + 4;

    /** The exit item checks for and stops this service by the same name. */
    private final static String DOWNLOAD_SERVICE = "com.ailk.app.fluxTutor.service.DownloadService";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets ExitUtils finish every open screen at once on logout or exit. onDestroy
        // removes the entry again.
        ExitUtils.getInstance().addActivity(this);
        // Must come before any setContentView. Subclasses that call super.onCreate first keep that
        // order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(MyApplication.isNeedCheckLogin){
            //只输出当前的登录状态
            if (null == MyApplication.userInfo) {
                System.out.println("未登录");
            }else{
                System.out.println("已登录");
            }
        }

        //取得上次是日间模式还是夜间模式，"1"表示日间模式
        sf = getSharedPreferences("exam_mobile", Context.MODE_PRIVATE);
        // A missing key defaults to "1", so a first launch uses day mode. Any other stored value
        // selects night mode.
        String tag = sf.getString("night_mode", "1");
        if("1".equals(tag)){
            // The theme is set here, before a subclass inflates its layout, so the views pick it
            // up.
            setTheme(R.style.dayMode);
        }else{
            setTheme(R.style.nightMode);
        }

        setVersion();
        // 菜单的首页、注销和意见反馈都打开主页
        intent = new Intent(this, MainActivity.class);

    }


    /**
     * Created lazily and then reused, so every caller shares one dialog per activity.
     */
    public ProgressDialogUtil getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogUtil(this);
        }
        return progressDialog;
    }

    public SharedPrenfenceUtil getSharedPrenfenceUtil() {
        if (sharedPrenfenceUtil == null) {
            sharedPrenfenceUtil = new SharedPrenfenceUtil(this);
        }
        return sharedPrenfenceUtil;
    }

    //设置标题名称到头部处
    protected void setHeaderName(String headerName, View.OnClickListener headerBack) {
        // Layouts without these header views return null, and each null check then skips that
        // part.
        TextView header_name = findViewById(R.id.header_name);
        LinearLayout global_backLinear = findViewById(R.id.global_backLinear);
        if (header_name != null)
            header_name.setText(headerName);
        if (global_backLinear != null)
            global_backLinear.setOnClickListener(headerBack);
    }

    //设置标题名称到头部处
    protected void setHeaderName(int id, View.OnClickListener headerBack) {
        // Resolves the string resource and delegates to the String overload.
        setHeaderName(getResources().getString(id), headerBack);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // All five items use this activity as their click listener, so their clicks go to
        // onMenuItemClick.
        menu.add(0, MENU_HOME, 0, R.string.menu_home).setOnMenuItemClickListener(this);
        menu.add(0, MENU_CHANGE_POST, 0, R.string.menu_change_post).setOnMenuItemClickListener(this);
        menu.add(0, MENU_LOGIN_OUT, 0, R.string.menu_login_out).setOnMenuItemClickListener(this);
        menu.add(0, MENU_FEEDBACK, 0, R.string.menu_feedback).setOnMenuItemClickListener(this);
        menu.add(0, MENU_BACK, 0, R.string.menu_back).setOnMenuItemClickListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Finishes every registered screen, this one included, then clears the saved user
            // name, password and region ID. The main screen is still started from this instance.
            case MENU_LOGIN_OUT:
                //销毁所有界面,跳到登录界面
                ExitUtils.getInstance().finishAllActivity();
                getSharedPrenfenceUtil().removeValue("userName");
                getSharedPrenfenceUtil().removeValue("userPassword");
                //清除上一次登录的地区ID
                getSharedPrenfenceUtil().removeValue("latnId");
                // The removals above only take effect once committed.
                getSharedPrenfenceUtil().commit();
                startActivity(intent);
                break;

            case MENU_HOME:
                startActivity(intent);
                break;

            case MENU_CHANGE_POST:
                // Empty in this class. Subclasses override ChangePost to supply the behaviour.
                ChangePost();
                break;

            case MENU_FEEDBACK:
                startActivity(intent);
                break;

            case MENU_BACK:
                // The service is stopped only if it is running, and the app exit then proceeds
                // either way.
                boolean isAlive = DeviceUtil.checkServiceIsAlive(RootBaseFragmentActivity.this, DOWNLOAD_SERVICE);
                if(isAlive){
                    stopService(new Intent().setClassName(this, DOWNLOAD_SERVICE));
                }
                ExitUtils.getInstance().exit();
                break;
        }

        // Runs after every menu action. Any screen whose class is not in isKeptOpen's list finishes
        // itself.
        if (!isKeptOpen()) {
            //除了主页等界面，其他界面点菜单都要关闭。
            finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the entry keeps ExitUtils' list from holding destroyed screens.
        ExitUtils.getInstance().activityList.remove(this);
    }

    /**
     * 实现子类方法的模板方法
     */
    public void ChangePost(){}

    /**
     * Compares the exact runtime class name, so a subclass of a listed class is not kept open.
     */
    private boolean isKeptOpen() {
        String[] keptOpenClassNames = new String[] {
                "com.ailk.app.fluxTutor.activity.admin.MainActivity",
                "com.ailk.app.fluxTutorclient.Search",
                "com.ailk.app.fluxTutorclient.Main_"
        };
        for (int i = 0; i < keptOpenClassNames.length; i++) {
            if (keptOpenClassNames[i].equals(this.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 切换登录名登录，暂用旧的，不添加到菜单中，防止出现问题。
     *
     * @param userName
     */
    private void UseManagerIDLogin(String userName) {

        // Shown here and dismissed by the handler after whatever message the request produces.
        getProgressDialog().showLoadDataProgress("正在切换角色...");
        List<RequestParameter> parameter = new ArrayList<RequestParameter>();
        parameter.add(new RequestParameter("doWhat", "login"));
        parameter.add(new RequestParameter("managerID", userName));
        // The callback runs off the main thread, so it only sends handler messages and never
        // touches views itself.
        AsyncHttpPost asyncHttpPost = new AsyncHttpPost("ILogin", parameter,
                new RequestResultCallback() {

                    @Override
                    public void onSuccess(String jsonStr) {
                        Log.i("results", jsonStr);
                        try {
                            JSONArray array = new JSONArray(jsonStr);
                            // A non-empty array counts as success. Reading element 0 throws
                            // JSONException if it is not an object, and that failure is routed to
                            // the fail message.
                            if (array.length() > 0) {
                                array.getJSONObject(0);
                                NetWorkUtil.sendRequestSuccess(handler);
                            } else {
                                NetWorkUtil.sendRequestNull(handler);
                            }
                        } catch (JSONException e) {
                            NetWorkUtil.sendRequestFail(handler, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception ex) {
                        //切换用户异常
                        NetWorkUtil.sendRequestFail(handler, ex.getMessage());
                        ex.printStackTrace();
                    }
                });
        DefaultThreadPool.getInstance().execute(asyncHttpPost);
        // Besides running on the shared pool, the request is added to BaseRequest's shared request
        // list.
        BaseRequest.getBaseRequests().add(asyncHttpPost);
    }
    /**
     * 暂时一个类弄一个handler吧，也应该有一个基类的，但是不好弄。
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The codes match those sent by the NetWorkUtil helpers called from the request
            // callback.
            switch (msg.what) {
                case 17: //切换用户成功
                    // 跳转主页，然后清除堆栈里的所有记录
                    startActivity(new Intent(RootBaseFragmentActivity.this, MainActivity.class));
                    ToastUtil.showLongToast(getApplicationContext(), "切换角色成功");
                    ExitUtils.getInstance().finishAllActivity();
                    break;

                case 18:
                    //切换用户失败,失败的原因传入
                    ToastUtil.showLongToast(getApplicationContext(), msg.obj.toString());
                    break;

                case 19:
                    //请求结果为空,需提示用户
                    ToastUtil.showLongToast(getApplicationContext(), getResources().getString(R.string.request_null));
                    break;

                default:
                    break;
            }
            // Runs after every message, unknown codes included, so the dialog never stays open.
            getProgressDialog().dismiss();
        }
    };


    /**
     * 触发菜单项
     */
    public void selMenu(String tag){
    }

    /***
     * 侧滑菜单切换
     * @param v
     */
    public void switchFooterIcon(View v) {
        // The view's tag picks the target. The two unfinished entries only show a toast and return
        // without leaving this screen, and any other tag does nothing.
        String leftviewTag = (String) v.getTag();

        // This local intent shadows the field, so the menu's shared intent is left unchanged.
        Intent intent = new Intent();

        if("shouye".equals(leftviewTag)){

            intent.setClass(this, MainActivity.class);

        }else if("zhuangshi".equals(leftviewTag)){
            ToastUtil.showLongToast(getApplicationContext(),"功能开发中...");
            return;
        }else if("quanzi".equals(leftviewTag)){
            ToastUtil.showLongToast(getApplicationContext(),"功能开发中...");
            return;
        }else{
            return;
        }
        startActivity(intent);
        this.finish();

    }

    /** 处理运行时权限 **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Ignores results from any request this class did not record.
        if ( permissionResultCode == requestCode) {

            List<String> deniedPermission = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // grantResults is read by the same index as permissions.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                    // Rationale is true when the user denied the permission without choosing
                    // "don't ask again". In that case the screen closes, but the loop still
                    // collects the remaining denials.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //权限被拒绝但仍可再次请求时，直接关闭界面
                        finish();
                    }
                    deniedPermission.add(permissions[i]);
                }
            }
            // The callback fires only when every requested permission was granted. If any was
            // denied, nothing is called.
            if(CollectionUtil.isEmpty(deniedPermission)){
                onPermissionCallBack.onDealOKResult(requestCode,permissions);
            }
        }

    }

    /** 检测是不是版本不低于6.0  **/
    public boolean isVersion() {
        return isVersion_M;
    }

    public void setPermissionResultCode(int permissionResultCode) {
        this.permissionResultCode = permissionResultCode;
    }

    /** 返回权限处理对象 **/
    public AndroidVersionM getInstance() {
        return androidVersionM;
    }

    /** 判断系统版本 **/
    private void setVersion() {
        androidVersionM = new AndroidVersionM(this);
        // Checked once per onCreate. isVersion returns the cached flag afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isVersion_M =true;
        } else {
            isVersion_M =false;
        }
    }

    /** 定义一个对外调用的方法 **/
    public void setPermissionCallBack(OnPermissionCallBack callBack) {
        this.onPermissionCallBack = callBack;
    }

    /** 定义一个内部回调 **/
    public interface OnPermissionCallBack {
        void onDealOKResult(int requestCode, String[] permissions);
    }

    /**处理权限相关的内部类**/
    public class AndroidVersionM {

        private Context context =null;
        /** 有参构造 **/
        public AndroidVersionM(Context context) {
            this.context =context;
        }

        /** 判断是否已经授权 **/
        public boolean hasPermission(String permission) {
            // Uses the activity context passed in by setVersion.
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;//检查权限
        }


        /** 请求权限 **/
        public void requestPermission(String[] permissions, int requestCode) {
            List<String> permissionDatas =new ArrayList<>();

            // Below 6.0, permissions are granted at install, so the callback runs at once with the
            // full array.
            if (isVersion()) {
                for (int i=0;i<permissions.length;i++) {
                    // getInstance returns this same object, created in setVersion.
                    if (!getInstance().hasPermission(permissions[i])) {
                        permissionDatas.add(permissions[i]);
                    }
                }

                // Only missing permissions are requested. For example, asking for two when one is
                // already held sends a request for one, and the later callback receives that
                // one-element array. When none are missing, the callback gets the original array
                // and no code is stored.
                if (!CollectionUtil.isEmpty(permissionDatas)) {
                    setPermissionResultCode(requestCode);
                    // The cast holds because setVersion passes the activity itself as the context.
                    ActivityCompat.requestPermissions((Activity) context, permissionDatas.toArray(new String[permissionDatas.size()]), requestCode);
                } else {
                    onPermissionCallBack.onDealOKResult(requestCode,permissions);
                }

            } else {
                onPermissionCallBack.onDealOKResult(requestCode,permissions);
            }
        }

    }

}
