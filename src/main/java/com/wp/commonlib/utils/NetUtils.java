/*
 * Measures TCP connect latency to a list of host and port entries with RxJava. Each result is
 * reported to a listener on the Android main thread, tagged with the entry's index. ping starts
 * one check per entry. When checkOnce is false, each success or failure schedules the same entry
 * again after pingTimeOut through a timer. Every subscription goes into the shared
 * childDisposables, so clearPing stops all checks and pending timers together, and the next ping
 * builds a fresh container.
 */
package com.wp.commonlib.utils;

import android.util.Log;

import com.wp.commonlib.resp.PingEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Android Socket 检测服务器延时
 */

public class NetUtils {
    private static String  TAG="NetUtils";
    /**
     * Serves both as the socket connect timeout and as the pause between repeated checks, so
     * changing it changes both.
     */
    public static long pingTimeOut = 5* 1000L; // ping 5秒后就超时
    public static long requestTimeOut=5* 1000L;
    public static long timeOut=5* 1000L;
    private static CompositeDisposable childDisposables = new CompositeDisposable();

    /**
     * ping检测
     */
    public static void ping(List<PingEntity> pingEntities, OnPingListener onPingListener,boolean checkOnce){
        // A disposed CompositeDisposable disposes anything later added to it, so without this
        // replacement every check after clearPing would be cancelled at once.
        if(childDisposables==null||childDisposables.isDisposed()){
            childDisposables=new CompositeDisposable();
        }
        // index i is passed to the listener so callers can match results to pingEntities. With
        // checkOnce false, every entry is re-checked every pingTimeOut ms until clearPing.
        for (int i=0;i<pingEntities.size();i++) {
            final int n =i;
            PingEntity  pingEntity=pingEntities.get(i);
            //首次检测
            checkDelay(i,pingEntity,new OnPingListener() {
                @Override
                public void success(int index, long delay) {
                    onPingListener.success(index, delay);
                    if(!checkOnce)
                        //延时处理之后继续循环
                        delayFiveSecondAndCheckDelay(n, pingEntity, this);
                }

                @Override
                public void fail(int index, Throwable e) {
                    onPingListener.fail(index, e);
                    if(!checkOnce)
                        //延时处理之后继续循环
                        delayFiveSecondAndCheckDelay(n, pingEntity, this);
                }
            });

        }

    }





    private static void  delayFiveSecondAndCheckDelay(int n, PingEntity pingEntity, OnPingListener onPingListener) {
        // The timer fires once after pingTimeOut ms, then starts the next check from the main
        // thread. An error in the timer itself is also reported through fail with the same index.
        Disposable disposable = Observable.timer(pingTimeOut, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(l->{
            checkDelay(n,pingEntity,onPingListener);
        }, e -> {
            onPingListener.fail(n,e);
            e.printStackTrace();
        });
        childDisposables.add(disposable);


    }

    private static void  checkDelay(int n, PingEntity pingEntity, OnPingListener onPingListener){

        // subscribeOn(io) runs the blocking connect on an io thread even though it is written
        // after observeOn. Results and errors then move to the main thread before reaching the
        // listener.
        Disposable disposable = check(pingEntity.getIp(), pingEntity.getPort())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(l->{
                    Log.e(TAG, l+"" );
                    onPingListener.success(n,l);
                },e->onPingListener.fail(n,e));

        childDisposables.add(disposable);
    }
    public interface OnPingListener{
        void success(int index,long delay);
        void fail(int index,Throwable e);
    }

    /**
     * ping
     */
    public static Observable<Long> check(String ip, int port) {
        // Measures TCP connect time in ms, for example start 1000 and end 1042 give 42. Connect
        // failure or timeout goes to onError. The stream never completes; a socket whose connect
        // throws is closed by connect itself.
        return Observable.create(emitter -> {
            InetSocketAddress remoteAddress = new InetSocketAddress(ip,port);
            Socket client = new Socket();
            //请求网络的延时
            long start = System.currentTimeMillis();
            client.connect(remoteAddress, (int) pingTimeOut);
            long end = System.currentTimeMillis();
            emitter.onNext(end-start);
            client.close();
        });

    }





    /**
     * Stops result delivery and pending timers for every entry of every earlier ping call. The
     * container stays disposed until the next ping replaces it.
     */
    public static void clearPing(){
        childDisposables.dispose();
    }
}
