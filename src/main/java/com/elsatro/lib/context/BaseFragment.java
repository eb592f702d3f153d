/*
 * Abstract base fragment that offers the same fragment, activity, broadcast and permission helpers
 * as the base activity, but routes them through its host. Fragment transactions run on the host
 * activity's fragment manager, and the broadcast listener is registered on the host in onCreate
 * and unregistered in onDestroy. Both steps depend on the fragment being attached at those points.
 * Broadcasts are filtered by this fragment's own class name before they reach
 * onMessageBroadCastReceiver. Permission requests are made from the fragment itself, so their
 * results come back to this fragment's onRequestPermissionsResult.
 */
package com.elsatro.lib.context;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.elsatro.lib.R;
import com.elsatro.lib.context.interfaces.ActivityImpl;
import com.elsatro.lib.context.interfaces.FragmentImpl;
import com.elsatro.lib.context.interfaces.MessageImpl;
import com.elsatro.lib.context.interfaces.PermissionImpl;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import static com.elsatro.lib.constants.Constant.BROADCAST_PACKAGE;
import static com.elsatro.lib.constants.Constant.CLASS_NAME;
import static com.elsatro.lib.constants.Constant.REQ_CODE_CAMERA;

public abstract class BaseFragment extends Fragment implements FragmentImpl, MessageImpl, ActivityImpl, PermissionImpl, EasyPermissions.PermissionCallbacks {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startOnBroadCastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBroadCastReceiver();
    }

    @Override
    public AppCompatActivity getContext() {
        // This is null while detached, and the cast throws if the host is not an
        // AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void addFragment(Fragment fragment, int prarent) {
        // The host's manager is used, not the child manager, so the new fragment becomes a sibling
        // of this one.
        FragmentTransaction transaction = getContext().getSupportFragmentManager().beginTransaction();
        transaction.add(prarent, fragment);
        transaction.commit();
    }

    @Override
    public void addFragmentAndBackStack(Fragment fragment, int prarent) {
        FragmentTransaction transaction = getContext().getSupportFragmentManager().beginTransaction();
        // Back-stack entries go on the host's stack, so the activity's back press pops them.
        transaction.add(prarent, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void replaceFragment(Fragment fragment, int prarent) {
        FragmentTransaction transaction = getContext().getSupportFragmentManager().beginTransaction();
        // This clears every fragment in that container, including this one if it lives there.
        transaction.replace(prarent, fragment);
        transaction.commit();
    }


    /**
     * xử lí khi bẳt được data của broadCast
     *
     * @param intent
     */
    public void onMessageBroadCastReceiver(Intent intent) {

    }

    /**
     * khởi tạo
     */
    @Override
    public void startOnBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter(BROADCAST_PACKAGE);
        // Registration goes through the host activity, so unregistering must use that same
        // activity.
        getContext().registerReceiver(receiver, intentFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String classNames = intent.getStringExtra(CLASS_NAME);
            if (action.equals(BROADCAST_PACKAGE)) {
                if(classNames != null){
                    // The same contains rule applies: an extra of "com.a.ListFragment" also
                    // matches a class named com.a.List.
                    if(classNames.contains(getClassName())) {
                        onMessageBroadCastReceiver(intent);
                    }
                }
            }
        }
    };

    @Override
    public void stopBroadCastReceiver() {
        if (receiver != null) {
            // If the host has already changed, unregistering on a different activity would not
            // find this receiver.
            getContext().unregisterReceiver(receiver);
        }
    }

    public String getClassName() {
        // This returns the concrete subclass name, so two different fragment classes can be
        // targeted separately.
        return getClass().getName();
    }

    @Override
    public void startActivitys(Activity activity, Class aClass) {
        Intent i = new Intent(activity, aClass);
        startActivity(i);
    }

    //Permission
    @Override
    public void permissions(String... perms) {
        // The check uses the host activity, but the request below passes this fragment so the
        // result is routed here.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            Log.d("permissions", "Đã cho phép sử dụng");
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.noti_permissions),
                    REQ_CODE_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on so EasyPermissions can call the granted or denied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial sends the user to app settings, since the system dialog will no
        // longer appear.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
