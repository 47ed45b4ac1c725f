/*
 * Uploads a list of files through the repository for
 * EditDangpinSimplePresenter.uploadFileToService, whose success consumer expects a list of strings
 * back.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class UpLoadFilesUseCase extends UseCase<UpLoadFilesRequestValue>{


    UserRepository userRepository;

    public UpLoadFilesUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UpLoadFilesRequestValue upLoadFilesRequestValue) {

        // Only the file list is taken from the request value, so the repository receives the bare
        // List<File>.
        return userRepository.uploadFileToService(upLoadFilesRequestValue.getFiles());
    }
}
