/*
 * Retrofit interface for one paged GET of a thematic doll list, parsed straight into
 * ThematicDollList without a BaseEntity envelope.
 */
package com.talrera.net;

import com.talrera.bean.ThematicDollList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServerApi {

    //专题列表
    @GET("show/thematic/thematicDollList")
    Call<ThematicDollList> thematicDollList(@Query("thematicId") String thematicId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
