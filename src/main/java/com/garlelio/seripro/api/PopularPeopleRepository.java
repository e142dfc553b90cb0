/*
 * Loads one page of TMDB popular people and publishes those with both a profile path and an id as
 * a LiveData Resource. Kept results go into the repository's people field, which every call on the
 * same instance shares.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.PopularPeople.PopularPeopleResults;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularPeopleRepository {
    PopularPeopleRepository instance;
    /**
     * Never cleared, so calling fetchPopularPeople for page 1 and then page 2 on one instance
     * leaves the kept entries of both pages in this list.
     */
    List<Result> people =  new ArrayList<>();
    public PopularPeopleRepository newInstance() {
        instance = new PopularPeopleRepository();
        return instance;
    }

    public MutableLiveData<Resource<List<Result>>> fetchPopularPeople(Integer page) {
        MutableLiveData<Resource<List<Result>>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        Call<PopularPeopleResults> call = service.getPopularPeople("YOUR_TMDB_API_KEY",page);

        call.enqueue(new Callback<PopularPeopleResults>() {
            @Override
            public void onResponse(Call<PopularPeopleResults> call, Response<PopularPeopleResults> response) {
                if(response.isSuccessful()){
                    List<Result> results = response.body().getResults();
                    for (Result result : results) {
                        // Example: a page of 20 results where 3 lack a profile path adds 17
                        // entries.
                        if (result.getProfilePath() != null && result.getId() != null) {
                            people.add(result);
                        }
                    }
                    // The whole accumulated list is published, not only this page's results.
                    liveData.setValue(Resource.success(people));
                }else{
                    liveData.setValue(Resource.error("servererror",null));
                }
            }

            @Override
            public void onFailure(Call<PopularPeopleResults> call, Throwable t) {
                // Checked before IOException because a timeout is also an IOException. Any other
                // Throwable leaves the holder without a value.
                if(t instanceof SocketTimeoutException){
                    liveData.setValue(Resource.serverError(t.getMessage(),null));
                }else if(t instanceof IOException){
                    liveData.setValue(Resource.internetError(t.getMessage(),null));
                }
            }
        });

        return liveData;
    }
}
