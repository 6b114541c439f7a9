/*
 * Retrofit endpoints for courses: banners, paged course lists and details, starting playback,
 * collecting, feedback, study logs and notes. Every method except getBanner POSTs its map as form
 * fields. getBanner takes no fields, so it omits @FormUrlEncoded, which Retrofit rejects on a
 * method with no fields. Paged results are wrapped in PageDataModel. feed_back posts under
 * api/feed_back, the path FeedBackApi lists and deletes from.
 */
package com.ralvozo.api;

import com.ralvozo.bean.BannerBean;
import com.ralvozo.bean.CurriculumBean;
import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.bean.NoteBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageDataModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CourseApi {

    //获取轮播图
    @POST("api/banner/get")
    Observable<BaseResponse<List<BannerBean>>> getBanner();


    /**
     * Emits a CurriculumLogBean, the same type getLogList pages through under api/courseLog/get.
     */
    @FormUrlEncoded
    @POST("api/course/play")
    Observable<BaseResponse<CurriculumLogBean>> play(@FieldMap Map<String, String> options);

    //收藏课程
    @FormUrlEncoded
    @POST("api/course/collect")
    Observable<BaseResponse<Object>> collect(@FieldMap Map<String, String> options);

    //课程反馈问题
    @FormUrlEncoded
    @POST("api/feed_back/put")
    Observable<BaseResponse<Object>> feed_back(@FieldMap Map<String, String> options);

    //获取课程日志表
    @FormUrlEncoded
    @POST("api/courseLog/get")
    Observable<BaseResponse<PageDataModel<CurriculumLogBean>>> getLogList(@FieldMap Map<String, String> options);

    //学习课程结束记录
    @FormUrlEncoded
    @POST("api/courseLog/end")
    Observable<BaseResponse<Object>> log_end(@FieldMap Map<String, String> options);

    //课程列表
    @FormUrlEncoded
    @POST("api/course/get")
    Observable<BaseResponse<PageDataModel<CurriculumBean>>> get(@FieldMap Map<String, String> options);

    //课程详情
    @FormUrlEncoded
    @POST("api/course/find")
    Observable<BaseResponse<CurriculumDetailDataBean>>  find(@FieldMap Map<String,String> options);



    //获取笔记日志
    @FormUrlEncoded
    @POST("api/courseLog/notes")
    Observable<BaseResponse<PageDataModel<NoteBean>>> notes(@FieldMap Map<String, String> options);

    //设置笔记
    @FormUrlEncoded
    @POST("api/courseLog/setNotes")
    Observable<BaseResponse<NoteBean>> setNotes(@FieldMap Map<String, String> options);


}
