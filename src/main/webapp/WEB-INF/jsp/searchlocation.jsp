<html><head><title>Search locations</title>
<script type="text/javascript" src="dwr/engine.js"></script>
<script type="text/javascript" src="dwr/interface/SearchLocationController.js"></script>
<script type="text/javascript">
function suggest(name) {
	SearchLocationController.getLocationNameSearchByKeyword(0, name, function(html) { document.getElementById("suggestions").innerHTML = html; });
}
</script></head><body>
<%@ include file="header.jspf" %>
<h2>Search locations</h2>
<c:set var="searchPage" value="searchlocation.html"/>
<form:form commandName="command" action="searchlocation.html">
<form:hidden path="search_status"/>
<p>Name: <form:input path="locationname" autocomplete="off" onkeyup="suggest(this.value)"/></p>
<div id="suggestions"></div>
<p>Type: <form:select path="locationtypeid"><form:option value="0">Any</form:option><form:options items="${locationTypeList}" itemValue="locationtypeid" itemLabel="typename"/></form:select>
City: <form:select path="city"><form:option value="">Any</form:option><form:options items="${cityList}" itemValue="city" itemLabel="city"/></form:select>
Street: <form:select path="onstreet"><form:option value="">Any</form:option><form:options items="${streetList}" itemValue="streetname" itemLabel="streetname"/></form:select>
<input type="submit" value="Search"/></p>
</form:form>
<%@ include file="searchresults.jspf" %>
</body></html>
