/*
 * Finds and opens the page one step forward or back in a draft comic. doInBackground lists the
 * comic's items by ordering, maps each ordering to its item id, and picks the id at the current
 * ordering plus or minus one. Moving forward past the last page creates a new item first. The
 * result is a PageMoveBean with target id, ordering, page total and neighbour flags, or null on
 * any error. onPostExecute then opens the target through the listener's host, which requires the
 * listener to be a ModuleHolder.
 */
package app.comic.draft;

import android.content.Context;
import android.os.AsyncTask;

import app.editor.listener.ModuleHolder;
import com.brivoro.android.name.R;
import com.brivoro.android.name.model.PageMoveBean;
import com.brivoro.drive.api.interfaces.images.list.request.ContainerItemsListBodyRequestable;
import com.brivoro.drive.api.json.draftcomics.items.create.response.DraftcomicItemsCreateResponse;
import com.brivoro.drive.api.json.draftcomics.items.list.request.DraftcomicItemsListRequest;
import com.brivoro.drive.api.json.draftcomics.items.list.request.DraftcomicItemsListRequestBody;
import com.brivoro.drive.api.json.draftcomics.items.list.response.DraftcomicItemsListResponse;
import com.brivoro.drive.api.json.draftcomics.items.list.response.DraftcomicItemsListResponseBody;
import com.brivoro.drive.api.json.resources.DraftcomicItem;

import java.util.HashMap;
import java.util.List;

public class PageMoveTask extends AsyncTask {
    public Context context;
    public PageMoveListener listener= null;

    /**
     * Any status other than 200 ends in a plain Exception, so callers learn only that creation
     * failed; on success the new item's id is returned.
     */
    public final Long createDraftcomicItem(Long draftcomicId, Long relatedTeamId) throws Exception {
        String url = context.getString(R.string.draftcomics_items_create, draftcomicId.toString());
        okhttp3.RequestBody requestBody = DriveApi.toItemsCreateBody(relatedTeamId);
        DriveApi.ApiResult result = DriveApi.send(context, url, requestBody, DraftcomicItemsCreateResponse.class);
        if (result.code != 200) {
            String apiErrorCode = ((DraftcomicItemsCreateResponse) result.body).getCode();
            String apiErrorMessage = ((DraftcomicItemsCreateResponse) result.body).getMessage();

            throw new Exception();
        }

        return ((DraftcomicItemsCreateResponse) result.body).getBody().getId();
    }

    public PageMoveTask(PageMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Parameters must come in this order: context, comic id as Long, current page id as Long,
        // then an int direction.
        context = (Context)params[0];
        Long draftcomicId = (Long)params[1];
        Long pageId=(Long)params[2];
        int targetNum=(int)params[3];  //2なら次のページ、それ以外は前のページへ移動する


        String url = context.getString(R.string.draftcomics_items, draftcomicId.toString());
        DraftcomicItemsListRequestBody body = new DraftcomicItemsListRequestBody();
        body.setOrdering(ContainerItemsListBodyRequestable.ContainerItemsOrdering.ORDERING);  //作品内順番指定
        DraftcomicItemsListRequest apiRequest = new DraftcomicItemsListRequest();
        apiRequest.setBody(body);
        okhttp3.RequestBody requestBody = DriveApi.toRequestBody(apiRequest);


        DriveApi.ApiResult result=null;
        try {
            // A thrown send and a non-200 status both end the task with null, which onPostExecute
            // turns into the error view.
            result = DriveApi.send(context, url, requestBody, DraftcomicItemsListResponse.class);
            if (result.code != 200) {
                String apiErrorCode = ((DraftcomicItemsListResponse) result.body).getCode();  //エラー内容は本処理中には確認していない
                String apiErrorMessage = ((DraftcomicItemsListResponse) result.body).getMessage();

                throw new Exception();
            }
        }catch(Exception e){
            return null;
        }

        DraftcomicItemsListResponseBody itemsListBody = ((DraftcomicItemsListResponse) result.body).getBody();  //ページ一覧のBodyを取得
        List<DraftcomicItem> itemList = itemsListBody.getItems();

        //現在のページのIndexを取得
        int i;
        PageMoveBean pmb=new PageMoveBean();
        pmb.totalPages=itemsListBody.getTotalItems();

        // Keying by ordering lets neighbours be found by adding or subtracting one; items sharing
        // an ordering keep only the last id.
        HashMap<Long,Long> pageOrder=new HashMap<Long,Long>(); //ORDERING=>IDを格納する
        Long index=null;
        for(i=0;i<itemList.size();i++){
            if(pageId.compareTo(itemList.get(i).getId())==0){
                index=itemList.get(i).getOrdering();
            }
            pageOrder.put(itemList.get(i).getOrdering(),itemList.get(i).getId());
        }

        Long prevPage;
        Long nextPage;

        //次のページをとる
        if (2==targetNum){
            // Moving forward, the current page becomes the previous one and the page two steps
            // ahead becomes the next. For example, from ordering 3 the target is 4, prevPage is
            // the id at 3 and nextPage the id at 5.
            prevPage=pageOrder.get(index);
            nextPage=pageOrder.get(index+2);
            if(pageOrder.get(index +1)==null) {  //次のページが無い場合は新規ページを作成する
                try {
                    Long targetItemId = null;
                    // The new item is tied to the first related team in the list reply, and the
                    // total grows by one to count it.
                    targetItemId = createDraftcomicItem(draftcomicId,itemsListBody.getRelatedTeams().get(0).getId());
                    pmb.movePageId=targetItemId;
                    pmb.totalPages=itemsListBody.getTotalItems()+1;
                }catch(Exception e){return null;}
            }else{
                pmb.movePageId= pageOrder.get(index +1) ; //指定順番IDの次のページid
                pmb.totalPages=itemsListBody.getTotalItems();  //総ページ数をセット
            }
            pmb.targetOrdering=index+1;

        }else{

            // Moving back mirrors this: from ordering 3 the target is 2, nextPage is the id at 3
            // and prevPage the id at 1.
            nextPage=pageOrder.get(index);
            prevPage=pageOrder.get(index-2);

            if( pageOrder.get(index -1) == null) { //前のページが無い場合
                // Null here means there is nothing earlier to open, and onPostExecute shows the
                // error view.
                return null;
            }

            pmb.movePageId= pageOrder.get(index -1) ;
            pmb.totalPages=itemsListBody.getTotalItems();  //元々の最大数をセットしておく
            pmb.targetOrdering=index-1;

        }

        pmb.nextPage=(nextPage!=null);
        pmb.prevPage=(prevPage!=null);

        return pmb;
    }

    @Override
    public void onPostExecute(Object result) {
        PageMoveBean target = (PageMoveBean)result;
        //戻り値をNULLにするのはエラーで返すときだけ
        if(target!=null) {
            // Once the host has no activity, the result is dropped without opening anything.
            if (((ModuleHolder) listener).host.getActivity() != null) {
                int pageNumber=target.targetOrdering.intValue();
                int pageCount=target.totalPages.intValue();
                String title = ((ModuleHolder) listener).host.getArguments().getString("title");
                // The label is target ordering over total, for example 4 / 10.
                String movePageNum=pageNumber+" / "+pageCount;

                ((ModuleHolder) listener).host.openPaintPage(((ModuleHolder) listener).host.nameId,target.movePageId,title,movePageNum,target.targetOrdering);
            }
        }else{
            ((ModuleHolder) listener).host.viewAnimator.setDisplayedChild(2);
        }
    }

    /*
     * Callback used in PageMoveTask
     */
    public interface PageMoveListener {
    }
}
