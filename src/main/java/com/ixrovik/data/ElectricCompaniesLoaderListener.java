package com.ixrovik.data;

import com.ixrovik.responce_model.ElectricityCompaniesMetaData;

import java.util.List;

/**
 * Receives the company list from ElectricCompaniesBrowser on the main thread, or a failure signal
 * when nothing loaded.
 */
public interface ElectricCompaniesLoaderListener {
    void onLoadSuccess(List<ElectricityCompaniesMetaData> responseMetaData);
    void onLoadFailed();
    void onLoadError();
}
