package com.garlelio.seripro.api;

import androidx.lifecycle.o;

import com.garlelio.seripro.pojo.PopularPeople.PopularPeopleResults;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Result2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import j.d_2;
import j.f_2;
import j.t;

public class PopularPeopleRepository {
    PopularPeopleRepository instance;
    /**
     * Held per instance and never cleared, so repeated fetches on one instance add each page's
     * entries after those already here.
     */
    List<Result> people =  new ArrayList<>();
    public PopularPeopleRepository newInstance() {
        instance = new PopularPeopleRepository();
        return instance;
    }

    /**
     * Each call creates a new client and service and returns a new holder that is filled only when
     * the request finishes.
     */
    public o<Result2<List<Result>>> fetchPopularPeople(Integer page) {
        o<Result2<List<Result>>> liveData = new o<>();
        ApiClients apiClients = new ApiClients();
        MovieService service = apiClients.getTmdbV3Retrofit().b(MovieService.class);
        d_2<PopularPeopleResults> call = service.getPopularPeople("YOUR_TMDB_API_KEY",page);

        call.D0(new f_2<PopularPeopleResults>() {
            @Override
            public void a(d_2<PopularPeopleResults> call, t<PopularPeopleResults> response) {
                if(response.d()){
                    List<Result> results = response.a().getResults();
                    for (Result result : results) {
                        // Entries with no profile path or no id are left out of the list.
                        if (result.getProfilePath() != null && result.getId() != null) {
                            people.add(result);
                        }
                    }
                }
                liveData.h(Result2.success(people));
            }

            @Override
            public void b(d_2<PopularPeopleResults> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so it has to be tested first to
                // be reported as a server error.
                if(t instanceof SocketTimeoutException){
                    liveData.h(Result2.serverError(t.getMessage(),null));
                }else if(t instanceof IOException){
                    liveData.h(Result2.internetError(t.getMessage(),null));
                }
            }
        });

        return liveData;
    }
}
