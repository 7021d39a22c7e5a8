/*
 * Lists installed apps with a switch per app that adds its package name to, or removes it from, a
 * newline-separated list stored in preferences under the key curIndividual. convert draws each row
 * from that list and from the isProxyAll flag. The switch listener first checks the server rules
 * in serverAppList, which can refuse a selection or attach a message to it. Each accepted
 * selection, and each attempt to turn an app off while isProxyAll is set, fetches app info and
 * shows an explanatory dialog. The static helpers read and write the same key, so every instance
 * and every caller shares one selection.
 */
package com.lordebex.app.lordebex.proxyApp;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.lordebex.app.R;
import com.lordebex.app.databinding.ItemInstallAppBinding;
import com.lordebex.app.lordebex.utils.DialogHelper;
import com.pridavio.baserecyclerview.BaseAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.AppInfoResp;
import com.wp.commonlib.resp.ProxyDefaultResp;
import com.wp.commonlib.utils.PreferenceHelper;
import com.wp.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppAdapter extends BaseAdapter<ProxyInfo, ItemInstallAppBinding> {
    /**
     * When true, every switch renders checked and cannot be turned off.
     */
    private boolean isProxyAll = false;
    /**
     * Preference key for the stored selection; it is static, so changing it switches the list for
     * all instances and for the static helpers.
     */
    private static String curIndividual;
    /**
     * Per-package server rules; empty by default, so no app is checked against a rule until
     * setServerAppList is called.
     */
    private List<ProxyDefaultResp.ApplistBean> serverAppList = new ArrayList<>();

    public ProxyAppAdapter() {
        super(R.layout.item_install_app);
    }

    public void setProxyAll(boolean isProxyAll) {
        this.isProxyAll = isProxyAll;
        notifyDataSetChanged();
    }

    /**
     * Changes the key without redrawing; setCurIndividual also refreshes the rows.
     */
    public static void setCurIndividualWithClass(String curIndividual) {
        ProxyAppAdapter.curIndividual = curIndividual;
    }

    public void setCurIndividual(String curIndividual) {
        setCurIndividualWithClass(curIndividual);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemInstallAppBinding binding, int position, ProxyInfo item) {

        getContext().getPackageManager();
        Object icon = item.getIcon();
        if (icon != null) {
            Glide.with(getContext())
                    .load(icon)
                    .into(binding.imgLogo);
        }
        binding.tvName.setText(item.getLabel());
        // A uid of 10123 shows as package(10123); a null uid shows the bare package name.
        String uidSuffix = item.getUid() == null ? "" : "(" + item.getUid() + ")";
        binding.tvPackageName.setText(item.getPackageName() + uidSuffix);
        binding.switchProxy.setChecked(isProxyAll || isChoosedApp(item.getPackageName()));


        // Runs after the switch has toggled, so isChecked gives the new state.
        binding.switchProxy.setOnClickListener(view -> {
            ProxyDefaultResp.ApplistBean bean = getBeanByPkg(item.getPackageName());
            if (binding.switchProxy.isChecked()) {
                if (bean != null) {
                    // A rule that forbids selection flips the switch back and returns before
                    // anything is saved.
                    if (!bean.isSelect()) {
                        binding.switchProxy.setChecked(false);
                        ToastUtil.showToast(getContext(), bean.getSelect_false_msg());
                        return;
                    } else {
                        ToastUtil.showToast(getContext(), bean.getSelect_true_msg());
                    }
                }
                showDialog(item.getLabel());
                changeChoosedApps(true, item.getPackageName());
            } else {
                // With proxy-all on, turning an app off is undone and the store is left unchanged;
                // only the dialog appears.
                if (isProxyAll) {
                    binding.switchProxy.setChecked(true);
                    showDialog(item.getLabel());
                } else {
                    changeChoosedApps(false, item.getPackageName());
                }
            }
        });
    }

    private void showDialog(String label) {
        ApiService apiService = ApiService.getInstance(getContext());
        BasePopupView loading = LoadingDialog.Companion.showLoading(getContext());
        apiService.getApplicationInfo(new ApiService.OnFinishListener<AppInfoResp>() {
            @Override
            public void onResp(AppInfoResp appInfoResp) {
                // When proxy_apps is true, by_pass true or false picks the matching by-pass text;
                // when proxy_apps is false, the proxy-apps text is used whatever by_pass holds.
                boolean proxyApps = PreferenceHelper.INSTANCE.readBoolean("proxy_apps");
                boolean by_pass = PreferenceHelper.INSTANCE.readBoolean("by_pass");
                String message = "";
                if (proxyApps) {
                    if (by_pass) {
                        message = appInfoResp.getAppinfo().getByPassTrue();
                    } else {
                        message = appInfoResp.getAppinfo().getByPassFalse();
                    }
                } else {
                    message = appInfoResp.getAppinfo().getProxyAppsTrue();
                }
                DialogHelper dialogHelper = DialogHelper.getInstance();
                // The cast requires the adapter's context to be an Activity.
                dialogHelper.loadDialog((Activity) ProxyAppAdapter.this.getContext(),1, "您已选择" + label, message, "确定", "");
                dialogHelper.setOnBtn1ClickListener(view -> {
                    dialogHelper.dismiss();
                });
                dialogHelper.show();
                LoadingDialog.Companion.hideLoading(loading);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                LoadingDialog.Companion.hideLoading(loading);
            }
        });

    }

    public static boolean isChoosedApp(String packageName) {
        List<String> choosedPackageNameList = getProxyApps();
        for (String chooseApp : choosedPackageNameList) {
            if (chooseApp.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds each name not already present, or removes the first match of each, then writes the
     * whole list back; for a stored newline-joined list a,b, choosing c saves a,b,c and unchoosing
     * a saves b.
     */
    public static void changeChoosedApps(boolean choosed, String... packageName) {
        List<String> choosedPackageNameList = getProxyApps();

        for (String name : packageName) {
            if (choosed) {
                if (!choosedPackageNameList.contains(name)) {
                    choosedPackageNameList.add(name);
                }
            } else {
                choosedPackageNameList.remove(name);
            }
        }

        PreferenceHelper.INSTANCE.write(curIndividual, list2Str(choosedPackageNameList));

    }

    /**
     * 获取已选App的包名列表
     */
    private static List<String> getProxyApps() {
        // String.split drops trailing empty entries, but an empty stored value still yields a list
        // holding one empty string.
        String[] strings = PreferenceHelper.readString(curIndividual, "").split("\n");
        List<String> result = new ArrayList<>();
        for (String str : strings) {
            result.add(str);
        }
        return result;
    }

    /**
     * Joins with newlines and no trailing separator: the list [a, b] gives a, newline, b, and an
     * empty list gives an empty string.
     */
    private static String list2Str(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String p = list.get(i);
            if (i == list.size() - 1) {
                sb.append(p);
            } else {
                sb.append(p);
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public void setServerAppList(List serverAppList) {
        this.serverAppList = serverAppList;
    }

    /**
     * Returns the first rule whose package name equals pkgName, or null when none matches.
     */
    private ProxyDefaultResp.ApplistBean getBeanByPkg(String pkgName) {
        for (int i = 0; i < serverAppList.size(); i++) {
            ProxyDefaultResp.ApplistBean bean = serverAppList.get(i);
            if (pkgName.equals(bean.getPackageName())) {
                return bean;
            }
        }
        return null;
    }
}
