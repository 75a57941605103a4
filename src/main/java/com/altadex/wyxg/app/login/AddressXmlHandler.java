/*
 * SAX handler that builds a province, city and district tree from address XML. An opening tag
 * replaces the matching current model with a fresh one named from its attributes. A closing tag
 * attaches that model to its parent: a district to the current city, a city to the current
 * province, and a province to the result list. The parser must feed events in document order, and
 * getProvinces is read after parsing ends.
 */
package com.altadex.wyxg.app.login;

import com.altadex.wyxg.app.login.entity.CityInfoModel;
import com.altadex.wyxg.app.login.entity.DistrictInfoModel;
import com.altadex.wyxg.app.login.entity.ProvinceInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AddressXmlHandler extends DefaultHandler {


    /**
     * Filled only when a province element closes, so an unclosed province never appears.
     */
    private List<ProvinceInfoModel> provinces = new ArrayList<>();

    ProvinceInfoModel currentProvince = new ProvinceInfoModel();
    CityInfoModel currentCity = new CityInfoModel();
    DistrictInfoModel currentDistrict = new DistrictInfoModel();

    /**
     * Returns the live list itself, so callers share the handler's result.
     */
    public List<ProvinceInfoModel> getProvinces() {
        return provinces;
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("province")) {
            currentProvince = new ProvinceInfoModel();
            // Attributes are read by position, not by name: index 0 is the name, and for a
            // district index 1 is the zip code.
            currentProvince.setName(attributes.getValue(0));
            currentProvince.setCityList(new ArrayList<CityInfoModel>());
        } else if (qName.equals("city")) {
            currentCity = new CityInfoModel();
            currentCity.setName(attributes.getValue(0));
            currentCity.setDistrictList(new ArrayList<DistrictInfoModel>());
        } else if (qName.equals("district")) {
            currentDistrict = new DistrictInfoModel();
            currentDistrict.setName(attributes.getValue(0));
            currentDistrict.setZipcode(attributes.getValue(1));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // A closing district is added to whichever city was opened last, so districts must sit
        // inside their city element.
        if (qName.equals("district")) {
            currentCity.getDistrictList().add(currentDistrict);
        } else if (qName.equals("city")) {
            currentProvince.getCityList().add(currentCity);
        } else if (qName.equals("province")) {
            provinces.add(currentProvince);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

}
