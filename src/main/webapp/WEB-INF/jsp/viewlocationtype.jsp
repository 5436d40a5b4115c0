<html><head><title>Location types</title></head><body>
<%@ include file="header.jspf" %>
<h2>Location types</h2>
<p><a href="addlocationtype.html">Add a location type</a></p>
<table border="1">
<tr><th>Type</th><th></th></tr>
<c:forEach items="${locationTypeList}" var="t" begin="${begin}" end="${end}">
<tr><td><c:out value="${t.typename}"/></td><td><a href="editlocationtype.html?ltid=${t.locationtypeid}">Edit</a> <a href="deletelocationtype.html?ltid=${t.locationtypeid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
