/*
 * Reads, writes and clears MemberBean rows through DbManager's DAO sessions and pushes the results
 * to registered MemberChangeListener callbacks; a single instance is created lazily. select can
 * register a listener with the member id it wants, then queries that id and hands the row, or an
 * empty MemberBean, to that listener. insertOrReplace writes a bean, then calls each registered
 * listener whose recorded id matches the bean's id. Database work runs inside Observable.create,
 * and RxUtils.schedulersTransformer chooses the threads. The static listeners and listenerIds are
 * created together in the private constructor, so they exist whenever an instance method runs.
 */
package com.ralvozo.datamgr;

import com.luck.picture.lib.tools.ToastUtils;
import com.ralvozo.ZZZJApp;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.db.MemberBeanDao;
import com.ralvozo.db.DbManager;
import com.ralvozo.callback.MemberChangeListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * UserInfo 监听管理类
 */
public class MemberManager {

    private static MemberManager instance;
    /**
     * A synchronized list, because callbacks may iterate it from a different thread than the one
     * registering; select's contains check keeps duplicates out.
     */
    private static List<MemberChangeListener> listeners;
    /**
     * The member id each registered listener asked for in select().
     */
    private static Map<MemberChangeListener, Long> listenerIds;

    private MemberManager() {
        listeners = Collections.synchronizedList(new ArrayList<>());
        listenerIds = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static MemberManager getInstance(){
        if(instance==null){
            synchronized (MemberManager.class){
                if(instance==null){
                    instance = new MemberManager();
                }
            }
        }
        return instance;
    }

    public void delete() {
        // Checking the DAO chain on the calling thread lets the failure toast show at once. The
        // emitter repeats the check because the DAO is reached again later on the scheduler's
        // thread.
        if (DbManager.getInstance() == null || DbManager.getInstance().getWriteDaoSession() == null
                || DbManager.getInstance().getWriteDaoSession().getMemberBeanDao() == null) {
            ToastUtils.s(ZZZJApp.getInstance().getApplicationContext(), "删除失败");
            return;
        }
        Observable.create(emitter -> {
            if (DbManager.getInstance() == null || DbManager.getInstance().getWriteDaoSession() == null
                    || DbManager.getInstance().getWriteDaoSession().getMemberBeanDao() == null) {
                // Returning without onNext means the subscriber receives nothing.
                return;
            }

            DbManager.getInstance().getWriteDaoSession().getMemberBeanDao().deleteAll();

            // The emitted empty bean only ends the work; the subscriber ignores it, and no
            // listener is told about the deletion.
            emitter.onNext(new MemberBean());
        }).compose(RxUtils.schedulersTransformer()).subscribe(memberBean -> {
        });
    }

    public void insertOrReplace(MemberBean bean){
        if (DbManager.getInstance() == null || DbManager.getInstance().getWriteDaoSession() == null
                || DbManager.getInstance().getWriteDaoSession().getMemberBeanDao() == null) {
            return;
        }
        Observable.create(emitter -> {
            if (DbManager.getInstance() == null || DbManager.getInstance().getWriteDaoSession() == null
                    || DbManager.getInstance().getWriteDaoSession().getMemberBeanDao() == null) {
                return;
            }
            // insertOrReplace returns the row id, which is emitted as the value checked in the
            // subscriber.
            Long insert = DbManager.getInstance().getWriteDaoSession().getMemberBeanDao().insertOrReplace(bean);
            emitter.onNext(insert);
        }).compose(RxUtils.schedulersTransformer()).subscribe(aLong -> {
            // Listeners receive the bean that was passed in, not a row reloaded from the database.
            if(aLong!=null){
                // Only listeners that asked for this bean's id in select() get it.
                for(int i=0;i<listeners.size();i++){
                    MemberChangeListener l = listeners.get(i);
                    Long wanted = listenerIds.get(l);
                    // Example: a listener that selected id 5 is called for a bean with id 5 but
                    // not for one with id 7. A listener with no recorded id is called for every
                    // bean.
                    if(wanted==null||wanted.equals(bean.getId())){
                        l.onChange(bean);
                    }
                }
            }
        });
    }

    /**
     * Removing the recorded id as well keeps listenerIds from holding entries for listeners no
     * longer in the list.
     */
    public void remove(MemberChangeListener listener){
        if(listeners!=null&&listener!=null){
            listeners.remove(listener);
            listenerIds.remove(listener);
        }
    }

    /**
     * After this, no listener is called by later inserts until select registers one again.
     */
    public void removeAll(){
        if(listeners!=null){
            listeners.clear();
            listenerIds.clear();
        }
    }

    /**
     * Registers the listener for later inserts as well as for this read.
     */
    public void select(long id, MemberChangeListener listener){
        select(id, true, listener);
    }

    /**
     * synchronized makes the contains check and the add one step, so two concurrent selects cannot
     * register the same listener twice.
     */
    public synchronized void select(long id, boolean requireListen, MemberChangeListener listener){

        // With requireListen false, the listener gets only this one result and is not registered.
        if(listener!=null&&!listeners.contains(listener)&&requireListen){
            listeners.add(listener);
        }
        if(listener!=null&&requireListen){
            // Selecting again with the same listener replaces its recorded id, so it follows only
            // the latest id.
            listenerIds.put(listener, id);
        }

        Observable.create(emitter -> {
            MemberBean bean = DbManager.getInstance().getReadDaoSession().getMemberBeanDao().queryBuilder()
                    .where(MemberBeanDao.Properties.Id.eq(id)).unique();
            // A missing row yields an empty MemberBean, so the listener gets a bean rather than
            // null.
            if (bean == null) {
                emitter.onNext(new MemberBean());
            } else {
                emitter.onNext(bean);
            }
        }).compose(RxUtils.schedulersTransformer()).subscribe(memberBean -> {
            if(listener!=null){
                // The emitter's element type is not declared, so the value arrives as Object and
                // is cast back.
                listener.onChange((MemberBean) memberBean);
            }
        });
    }
}
