/*
 * Declares the drive and auth operations called through ApiClient. All are POSTs whose bodies are
 * JSON request envelopes, and the token is passed on each call as a header rather than added by
 * the client. The absolute paths replace any path of the base URL, and ApiClient's interceptor
 * then rewrites only the scheme, host and port.
 */
package app.comic.draft;

import com.brivoro.auth.api.json.allcate.response.AllocateResponse;
import com.brivoro.drive.api.json.artworks.list.request.ArtworksListRequest;
import com.brivoro.drive.api.json.artworks.list.response.ArtworksListResponse;
import com.brivoro.drive.api.json.draftcomics.items.create.request.DraftcomicItemsCreateRequest;
import com.brivoro.drive.api.json.draftcomics.items.create.response.DraftcomicItemsCreateResponse;
import com.brivoro.drive.api.json.draftcomics.items.detail.request.DraftcomicItemsDetailRequest;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.items.versions.createcompleted.request.DraftcomicItemsVersionsCreateCompletedRequest;
import com.brivoro.drive.api.json.draftcomics.items.versions.createcompleted.response.DraftcomicItemsVersionsCreateCompletedResponse;
import com.brivoro.drive.api.json.teams.list.request.TeamsListRequest;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The drive API operations that are called through Retrofit.
 */
public interface DriveService {

    /**
     * The only operation sent without a token header or a request body.
     */
    @POST("/auth/v1/visitors/allocate/")
    Call<AllocateResponse> allocate();

    @POST("/drive/v1/artworks/")
    Call<ArtworksListResponse> getNameList(@Header("token") String token, @Body ArtworksListRequest request);

    @POST("/drive/v1/teams/")
    Call<TeamsListResponse> getTeamList(@Header("token") String token, @Body TeamsListRequest request);

    /**
     * Retrofit formats the Long ids into the path and rejects a null path value before anything is
     * sent.
     */
    @POST("/drive/v1/draftcomics/{draftId}/items/create/")
    Call<DraftcomicItemsCreateResponse> postItemCopy(@Header("token") String token, @Path("draftId") Long draftId,
            @Body DraftcomicItemsCreateRequest request);

    @POST("/drive/v1/draftcomics/{comicId}/items/{itemId}/")
    Call<DraftcomicItemsDetailResponse> getPageDetail(@Header("token") String token, @Path("comicId") Long comicId,
            @Path("itemId") Long itemId, @Body DraftcomicItemsDetailRequest request);

    /**
     * All three path values must be non-null, for the same reason.
     */
    @POST("/drive/v1/draftcomics/{comicId}/items/{itemId}/versions/{versionNumber}/createcompleted/")
    Call<DraftcomicItemsVersionsCreateCompletedResponse> postVersionCreateCompleted(@Header("token") String token,
            @Path("comicId") Long comicId, @Path("itemId") Long itemId, @Path("versionNumber") Long versionNumber,
            @Body DraftcomicItemsVersionsCreateCompletedRequest request);
}
