/*
 * Suspend action that deletes a photo through ChecklistEditViewModel.deletePhoto, passing
 * PhotoSource.ADDITIONAL_PHOTO in mode 0 and PhotoSource.CHECKLIST_FIELD in any other mode. invoke
 * asks s for a fresh copy bound to the new completion, runs that copy's w with the unit value and
 * returns unit. w first hands the incoming result to ResultChecker.throwOnFailure and only then
 * deletes.
 */
package unnamed;

public final class PhotoUploadAction extends om6 implements SuspendFunction2 {
    public final byte mode;
    public final ChecklistEditViewModel this$0;
    public final String $photoPath;
    public final String $cacheDir;

    public PhotoUploadAction(ChecklistEditViewModel this$0, String photoPath, String cacheDir, pc1 completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.this$0 = this$0;
        this.$photoPath = photoPath;
        this.$cacheDir = cacheDir;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        b67 unit = b67.a;
        byte mode = this.mode;
        ge1 coroutineScope = (ge1) scope;
        pc1 completion2 = (pc1) completion;
        switch (mode) {
            case 0:
                ((PhotoUploadAction) s(completion2, coroutineScope)).w(unit);
                return unit;
            default:
                ((PhotoUploadAction) s(completion2, coroutineScope)).w(unit);
                return unit;
        }
    }

    @Override
    public final pc1 s(pc1 completion, Object scope) {
        switch (mode) {
            case 0:
                return new PhotoUploadAction(this.this$0, this.$photoPath, this.$cacheDir, completion, (byte) 0);
            default:
                return new PhotoUploadAction(this.this$0, this.$photoPath, this.$cacheDir, completion, (byte) 1);
        }
    }

    @Override
    public final Object w(Object result) {
        b67 unit = b67.a;
        byte mode = this.mode;
        String fileName = this.$cacheDir;
        // $photoPath is passed as deletePhoto's first argument and $cacheDir as its second.
        String id = this.$photoPath;
        ChecklistEditViewModel model = this.this$0;
        switch (mode) {
            case 0:
                ResultChecker.throwOnFailure(result);
                model.deletePhoto(id, fileName, PhotoSource.ADDITIONAL_PHOTO);
                break;
            default:
                ResultChecker.throwOnFailure(result);
                model.deletePhoto(id, fileName, PhotoSource.CHECKLIST_FIELD);
                break;
        }
        return unit;
    }
}
